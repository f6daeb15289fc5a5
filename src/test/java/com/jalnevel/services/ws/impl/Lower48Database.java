/*
 * Builds a Lower48Service on a freshly reset PostgreSQL database and offers helpers that run SQL
 * and parse JSON. freshService must run first: it sets the static connector that sql and query
 * then use. Each call destroys the previous connector before creating a new one, so only one
 * connector is live at a time.
 */
package com.jalnevel.services.ws.impl;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.postgresql.ds.PGSimpleDataSource;

import com.jalnevel.pg.db.DatabaseBeanPgSQL;

/**
 * The test database: the shipped schema loaded fresh, and Lower48Service wired to it as the bundle's blueprint wires it.
 * Settings come from the same names as the blueprint's (db.host, db.port, db.name, db.user, db.password).
 */
public class Lower48Database {

	/**
	 * Shared by freshService, sql and query; it is null until the first freshService call.
	 */
	private static DatabaseBeanPgSQL connector;

	public static Lower48Service freshService() throws Exception {
		// The connector from the previous test is shut down before it is replaced.
		if (connector != null)
			connector.destroy();
		PGSimpleDataSource dataSource = new PGSimpleDataSource();
		// Each setting comes from a system property and falls back to a local default when the
		// property is absent.
		dataSource.setServerNames(new String[] { System.getProperty("db.host", "localhost") });
		dataSource.setPortNumbers(new int[] { Integer.parseInt(System.getProperty("db.port", "5432")) });
		dataSource.setDatabaseName(System.getProperty("db.name", "lower48_test"));
		dataSource.setUser(System.getProperty("db.user", "lower48"));
		dataSource.setPassword(System.getProperty("db.password", "lower48"));
		try (Connection conn = dataSource.getConnection(); Statement sta = conn.createStatement();
				InputStream schema = Lower48Database.class.getResourceAsStream("/lower48-schema.sql")) {
			// Dropping the public schema with CASCADE removes every table, so each call starts
			// from an empty database; the tests expect the first generated ids to be 1 and 2.
			sta.execute("DROP SCHEMA public CASCADE; CREATE SCHEMA public;");
			// The whole schema resource is read from the classpath and run as one multi-statement
			// string.
			sta.execute(new String(schema.readAllBytes(), StandardCharsets.UTF_8));
			// These seed rows are what the tests mean by ids 1 and 2: Texas then New Mexico, and
			// Wolfcamp A then Spraberry. The operator, drill type, reserve code, corporation and
			// plan each get one row.
			sta.execute("INSERT INTO states (state_code, state_name) VALUES ('TX', 'Texas'), ('NM', 'New Mexico');"
					+ "INSERT INTO operator (reportedoperator, alias) VALUES ('Permian Oil Co', 'POC');"
					+ "INSERT INTO drilling_event_types (description) VALUES ('Horizontal');"
					+ "INSERT INTO reserve_type_code (shortcode, description) VALUES ('PDP', 'Proved Developed Producing');"
					+ "INSERT INTO formations (formationname, boundaries) VALUES ('Wolfcamp A', 'POLYGON A'), ('Spraberry', 'POLYGON B');"
					+ "INSERT INTO corporations (corporation_name) VALUES ('Lone Star Energy');"
					+ "INSERT INTO subscription_plans (description, cost, discount) VALUES ('Gold', 99.50, 10.00);");
		}
		connector = new DatabaseBeanPgSQL();
		connector.setDataSource(dataSource);
		Lower48Service service = new Lower48Service();
		service.setDbConnector(connector);
		return service;
	}

	/**
	 * Runs statements for their side effects only and discards any results.
	 */
	public static void sql(String statements) throws SQLException {
		try (Statement sta = connector.getConnection().createStatement()) {
			sta.execute(statements);
		}
	}

	/**
	 * Returns the first column of the first row as text, or null when there is no row. Arrays,
	 * points and counts therefore come back in PostgreSQL's text form, such as {1,2} or (32,-103).
	 */
	public static String query(String select) throws SQLException {
		try (Statement sta = connector.getConnection().createStatement(); ResultSet rs = sta.executeQuery(select)) {
			return rs.next() ? rs.getString(1) : null;
		}
	}

	/**
	 * The service answers with JSON strings, which this parses into Jackson trees so tests can
	 * compare fields or whole documents.
	 */
	public static JsonNode json(String text) throws Exception {
		return new ObjectMapper().readTree(text);
	}
}
