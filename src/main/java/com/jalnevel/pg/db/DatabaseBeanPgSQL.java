/*
 * Maps rows of a PostgreSQL schema (users, addresses, plans, wells, portfolios, transactions, type
 * curves, drilling targets, operators and lookup tables) to and from the pdo domain objects. All
 * methods share one Connection field, which getConnection opens lazily from the injected
 * DataSource, so setDataSource must run before any query and destroy closes that connection.
 * Readers build an object from each row and resolve its foreign keys by calling the single-row
 * lookups, so one read fans out into several nested queries on the same connection. Most methods
 * catch SQLException, log it and return null, -1, false or the rows read so far; updateUser
 * instead rethrows.
 */
package com.jalnevel.pg.db;

import com.jalnevel.pg.db.pdo.Address;
import com.jalnevel.pg.db.pdo.Corporation;
import com.jalnevel.pg.db.pdo.DatafeedProvider;
import com.jalnevel.pg.db.pdo.DrillEventType;
import com.jalnevel.pg.db.pdo.DrillingTarget;
import com.jalnevel.pg.db.pdo.Formation;
import com.jalnevel.pg.db.pdo.Operator;
import com.jalnevel.pg.db.pdo.Plan;
import com.jalnevel.pg.db.pdo.Portfolio;
import com.jalnevel.pg.db.pdo.ReserveTypeCode;
import com.jalnevel.pg.db.pdo.State;
import com.jalnevel.pg.db.pdo.Transaction;
import com.jalnevel.pg.db.pdo.TransactionGroup;
import com.jalnevel.pg.db.pdo.TypeCurve;
import com.jalnevel.pg.db.pdo.TypeCurveDetail;
import com.jalnevel.pg.db.pdo.User;
import com.jalnevel.pg.db.pdo.Well;

import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.sql.DataSource;

import org.apache.log4j.Logger;
import org.postgresql.geometric.PGpoint;

public class DatabaseBeanPgSQL {
	
	/**
	 * Source of every connection; stays null until setDataSource is called, and while it is null
	 * getConnection returns null.
	 */
	private DataSource dataSource;
	
	private Logger logger = Logger.getLogger(DatabaseBeanPgSQL.class);
	/**
	 * The single connection reused by every call on this instance; nested lookups run their
	 * statements on it while the caller's result set is still open.
	 */
	private Connection conn = null;

	/**
	 * dataSource must be non-null, because both logging calls dereference it before anything else
	 * happens.
	 */
	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
		logger.info("Datasource loaded: "+dataSource.toString());
		logger.info("Datasource class type: "+dataSource.getClass().toGenericString());
	}
	
	/**
	 * Opens a new connection into the shared field whatever the field held before; on failure the
	 * exception is logged at info level and the field keeps its previous value.
	 */
	public void createConnection() {
		try {
			logger.info("===> Lower48:PostgressModel:Getting connection....");
			conn = dataSource.getConnection();
			logger.info("===> Lower48:PostgressModel:Connected at: " +new Date().toString());
		} catch (SQLException e) {
			logger.info("===> Lower48:PostgressModel:An Exception has ocurred in createConnection: " + e.getMessage(),e);
		}

	}
	
	/**
	 * Lazily supplies the shared connection: it opens one when none exists and reopens it when the
	 * current one reports closed, for example after destroy.
	 */
	public Connection getConnection() {
		logger.info("************* Getting Connection *************");
		try {
			// When both the field and dataSource are null neither branch runs and null is
			// returned; a caller chaining prepareStatement onto the result then throws
			// NullPointerException.
			if (conn == null && dataSource!=null) {
				conn = dataSource.getConnection();
			} else if (conn != null) {
				if (conn.isClosed()) {
					logger.warn("************* Hey! Connection was being closed already, why though? *************");
					conn = dataSource.getConnection();
				}
			}
		} catch (SQLException e) {
			logger.error("===> Lower48:PostgressModel:getConnection() An Exception has ocurred in getConnection: "
							+ e.getMessage(), e);
		}
		return conn;
	}
	
	//<TODO> -------------------- USERS TABLE --------------------
	public List<User> getUsers() throws SQLException {
		// Loads every user ordered by id, and for each row issues three more lookups (address,
		// corporation, plan), and the address lookup adds a state lookup. Creating the statement
		// sits outside the try, so a failure there propagates to the caller, while failures during
		// reading return the users collected so far.
		logger.info("===> Lower48:PostgressModel:getUsers. <===");
		Statement sta = getConnection().createStatement();
		ArrayList<User> users = new ArrayList<User>();
		User userTemp = null;
		try {
			ResultSet rs = sta.executeQuery("SELECT * FROM public.users ORDER BY user_id ASC ");
			logger.info("===> Lower48:PostgressModel:getUsers. executed query <===");
			while (rs.next()) {
				// last_name is passed before first_name; getUser and getUserByName pass the
				// columns in the same order, so any change to the User constructor must be made in
				// all three.
				userTemp = new User(	rs.getInt("user_id"), 
										rs.getString("title"), 
										rs.getString("last_name"),
										rs.getString("first_name"),
										rs.getString("account_number"),
										rs.getString("email"),
										rs.getString("position"),
										null,
										null,
										null);

				// getInt yields 0 for a SQL NULL, so a user without an address triggers a lookup
				// of id 0, which returns null unless such a row exists.
				userTemp.setAddress(getAddressById(rs.getInt("address_id")));
				userTemp.setCorporation(getCorporationById(rs.getInt("corporation_id")));
				userTemp.setPlan(getPlanById(rs.getInt("plan_id")));

				logger.info("===> Lower48:PostgressModel:getUsers. Adding user to List.<===");
				users.add(userTemp);
			}
			rs.close();
			sta.close();
		} catch (SQLException e) {
			logger.error("An Exception has ocurred in the [getUsers] method."+ e.getMessage(), e);
		}

		logger.info("===> Lower48:PostgressModel:getUsers. Returning users: "+ users.toString() + "<===");
		return users;
	}
	
	/**
	 * Overwrites all ten editable columns of one user, including password, with the given values.
	 * It is the one method here that rethrows SQLException after logging.
	 */
	public void updateUser(int userId, String title, String name, String lastName, String accountNumber, String email, String password, String position, int addressId, int corporationId, int planId) throws SQLException {
		logger.info("===> Lower48:PostgressModel:updateUser:" + userId + " <===");
		// Placeholder order: name fills first_name, lastName fills last_name, and userId is bound
		// last because the WHERE clause holds the eleventh placeholder.
		PreparedStatement pstmt = getConnection().prepareStatement("UPDATE public.users SET title=?, first_name=?, last_name=?, account_number=?, email=?, password=?, position=?, address_id=?, corporation_id=?, plan_id=? WHERE user_id=?");
		
		try {
			pstmt.setString(1, title);
			pstmt.setString(2, name);
			pstmt.setString(3, lastName);
			pstmt.setString(4, accountNumber);
			pstmt.setString(5, email);
			pstmt.setString(6, password);
			pstmt.setString(7, position);
			pstmt.setInt(8, addressId);
			pstmt.setInt(9, corporationId);
			pstmt.setInt(10, planId);
			pstmt.setInt(11, userId);
			pstmt.executeUpdate();
			pstmt.close();
		} catch (SQLException e) {
			logger.error("An Exception has ocurred in the [updateUser] method." + e.getMessage(), e);
			// Rethrowing lets the caller see a failed update.
			throw e;
		}
	}

	/**
	 * Returns the user with this id fully resolved, or null when no row matches or a read error is
	 * logged; preparing the statement can still throw.
	 */
	public User getUser(int id) throws SQLException {
		logger.info("===> Lower48:PostgressModel:getUser:" + id + " <===");
		PreparedStatement pstmt = getConnection().prepareStatement("SELECT * FROM public.users WHERE user_id=? ORDER BY user_id ASC ");
		User user = null;

		try {
			pstmt.setInt(1, id);
			ResultSet rs = pstmt.executeQuery();
			if (rs.next()) {
				user = new User(rs.getInt("user_id"), 
						rs.getString("title"), 
						rs.getString("last_name"),
						rs.getString("first_name"),
						rs.getString("account_number"),
						rs.getString("email"),
						rs.getString("position"),
						null,
						null,
						null);

				user.setAddress(getAddressById(rs.getInt("address_id")));
				user.setCorporation(getCorporationById(rs.getInt("corporation_id")));
				user.setPlan(getPlanById(rs.getInt("plan_id")));
				}
			rs.close();
			pstmt.close();
	
		} catch (SQLException e) {
			logger.info("An Exception has ocurred in the [getUser] method." + e.getMessage(),e);
		}

		return user;
	}
	
	/**
	 * Matches first and last name exactly; when several users share both, ORDER BY user_id makes
	 * the lowest id win, so users 12 and 40 named alike yield user 12.
	 */
	public User getUserByName(String name, String lastName) throws SQLException {
	logger.info("===> Lower48:PostgressModel:getUserByName:" + name + " <===");
		PreparedStatement pstmt = getConnection().prepareStatement("SELECT * FROM public.users WHERE first_name=? and last_name=? ORDER BY user_id ASC ");
		User user = null;

		try {
			pstmt.setString(1, name);
			pstmt.setString(2, lastName);
			ResultSet rs = pstmt.executeQuery();
			if (rs.next()) {
				
				user = new User(rs.getInt("user_id"), 
						rs.getString("title"), 
						rs.getString("last_name"),
						rs.getString("first_name"),
						rs.getString("account_number"),
						rs.getString("email"),
						rs.getString("position"),
						null,
						null,
						null);
				
				user.setAddress(getAddressById(rs.getInt("address_id")));
				user.setCorporation(getCorporationById(rs.getInt("corporation_id")));
				user.setPlan(getPlanById(rs.getInt("plan_id")));
			}
			rs.close();
			pstmt.close();
	
		} catch (SQLException e) {
			// This handler logs under the getUser label, so log lines from both lookups look
			// alike.
			logger.info("An Exception has ocurred in the [getUser] method." + e.getMessage(),e);
		}

		return user;
	}
	
	/**
	 * Inserts a user and returns the id the database generated, or -1 if executing or reading the
	 * id fails after the statement was prepared.
	 */
	public int addUser(String title, String name, String lastName, String accountNumber, String email, String password, String position, int addressId, int corporationId, int planId) throws SQLException {
		logger.info("===> Lower48:PostgressModel:addUser:" + title + " <===");
		PreparedStatement pstmt = getConnection().prepareStatement("INSERT INTO public.users( title, first_name, last_name, account_number, email, password, position, address_id, corporation_id, plan_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?) RETURNING user_id");
		
		int userId = -1;
		try {
			pstmt.setString(1, title);
			pstmt.setString(2, name);
			pstmt.setString(3, lastName);
			pstmt.setString(4, accountNumber);
			pstmt.setString(5, email);
			pstmt.setString(6, password);
			pstmt.setString(7, position);
			pstmt.setInt(8, addressId);
			pstmt.setInt(9, corporationId);
			pstmt.setInt(10, planId);
			
			// execute is used instead of executeUpdate because RETURNING makes the INSERT produce
			// a result set holding the new key.
			pstmt.execute();

			//UserId is returned
			ResultSet rs = pstmt.getResultSet();
			// The RETURNING row is expected to exist after a successful insert, so the cursor is
			// advanced without checking the result.
			rs.next();
			userId = rs.getInt(1);
		} catch (SQLException e) {
			logger.info("An Exception has ocurred in the [addUser] method." + e.getMessage(), e);
		}

		return userId;
	}
	
	
	//<TODO> ----- ADDRESS TABLE -----
	
	public int addAddress(String address, String number, String city, int state, String zipcode) throws SQLException {
		// Inserts an address and returns its generated id, or -1; state is a state_id key into
		// public.states, not a name or code.
		logger.info("===> Lower48:PostgressModel:addAddress:" + address + " <===");
		
		PreparedStatement pstmt = getConnection().prepareStatement("INSERT INTO public.addresses ( address, apt_number, city, state_id, zip_code) VALUES (?, ?, ?, ?, ?) RETURNING address_id");
		
		int addressId = -1;
		try {
			pstmt.setString(1, address);
			pstmt.setString(2, number);
			pstmt.setString(3, city);
			pstmt.setInt(4, state);
			pstmt.setString(5, zipcode);
			
			pstmt.execute();

			//AddressId is returned
			ResultSet rs = pstmt.getResultSet();
			// Unlike addUser, the cursor is checked, so an empty result leaves -1.
			if (rs.next()) {
				addressId = rs.getInt(1);
			}
		} catch (SQLException e) {
			logger.error("An Exception has ocurred in the [addAddress] method." + e.getMessage(), e);
		}

		return addressId;
	}
	
	/**
	 * Loads one address and then its state through getStateById; returns null when no row matches.
	 */
	public Address getAddressById(int addressId){
		logger.info("===> Lower48:PostgressModel:getAddressById:" + addressId + " <===");
		Address address = null;
		try{
			PreparedStatement pstmt = getConnection().prepareStatement("SELECT address_id, address, apt_number, city, state_id, zip_code from addresses where address_id=?");
			pstmt.setInt(1, addressId);
			ResultSet rs =  pstmt.executeQuery();
			if(rs.next()){
				address = new Address(rs.getInt("address_id"), rs.getString("address"), rs.getString("apt_number"), rs.getString("city"), null, rs.getString("zip_code"));
				// Index 5 is state_id by position in this select list, so reordering the selected
				// columns changes which value is read.
				address.setState(getStateById(rs.getInt(5)));
			}
			rs.close();
			pstmt.close();
	}catch(SQLException e){
		logger.info("An Exception has ocurred in the [getAddressById] method: " + e.getMessage(), e);
	}
	return address;
}
	//</TODO> ----- ADDRESS TABLE -----
	public State getStateById(int stateId){
		// Builds a State from one row; the constructor receives state_name (column 3) before
		// state_code (column 2), the same order getStateList uses.
		logger.info("===> Lower48:PostgressModel:getStateById:" + stateId + " <===");
		State state = null;
		try{
			PreparedStatement pstmt = getConnection().prepareStatement("SELECT state_id, state_code, state_name from public.states where state_id=?");
			pstmt.setInt(1, stateId);
			ResultSet rs =  pstmt.executeQuery();
			if(rs.next()){
				state = new State(rs.getInt(1),rs.getString(3), rs.getString(2));
			}
			rs.close();
			pstmt.close();
	}catch(SQLException e){
		logger.info("An Exception has ocurred in the [getStateById] method: " + e.getMessage(), e);
	}
	return state;
}

	/**
	 * Returns the corporation for this id, or null when no row matches or the read fails.
	 */
	public Corporation getCorporationById(int corporationId){
		logger.info("===> Lower48:PostgressModel:getCorporationById:" + corporationId + " <===");
		Corporation corp = null;
		try{
			PreparedStatement pstmt = getConnection().prepareStatement("SELECT corporation_id, corporation_name from public.corporations where corporation_id=?");
			pstmt.setInt(1, corporationId);
			ResultSet rs =  pstmt.executeQuery();
			if(rs.next()){
				corp = new Corporation(rs.getInt(1), rs.getString(2));
			}
			rs.close();
			pstmt.close();
	}catch(SQLException e){
		logger.info("An Exception has ocurred in the [getCorporationById] method: " + e.getMessage(), e);
	}
	return corp;
}
	
	
	/**
	 * Returns one subscription plan via createPlan, or null when no row matches.
	 */
	public Plan getPlanById(int planId){
		logger.info("===> Lower48:PostgressModel:getPlanById:" + planId + " <===");
		Plan plan = null;
		try{
			PreparedStatement pstmt = getConnection().prepareStatement("SELECT plan_id, description, cost, discount from public.subscription_plans where plan_id=?");
			pstmt.setInt(1, planId);
			ResultSet rs =  pstmt.executeQuery();
			if(rs.next()){
				plan = createPlan(rs);
			}
			rs.close();
			pstmt.close();
	}catch(SQLException e){
		logger.info("An Exception has ocurred in the [getPlanById] method: " + e.getMessage(), e);
	}
	return plan;
}


	/**
	 * Reads columns by label, so any query feeding this helper must select plan_id, description,
	 * cost and discount; cost and discount stay BigDecimal to keep their exact decimal scale.
	 */
	private Plan createPlan(ResultSet rs) throws SQLException {
		return new Plan(rs.getInt("plan_id"), rs.getString("description"), rs.getBigDecimal("cost"), rs.getBigDecimal("discount"));
	}

	/**
	 * Returns all plans; without an ORDER BY their order is whatever the database returns.
	 */
	public ArrayList<Plan> getPlans(){
		logger.info("===> Lower48:PostgressModel:getPlans. <===");
		ArrayList<Plan> plans = new ArrayList<Plan>();
		try{
			PreparedStatement pstmt = getConnection().prepareStatement("SELECT plan_id, description, cost, discount from public.subscription_plans");
			ResultSet rs =  pstmt.executeQuery();
			
			while(rs.next()) plans.add(createPlan(rs));
			rs.close();
			pstmt.close();
	}catch(SQLException e){
		logger.info("An Exception has ocurred in the [getPlans] method: " + e.getMessage(), e);
	}
	return plans;
}

	//</TODO> USERS TABLE --------------------
	
	//<TODO> ----- CORPORATIONS TABLE -----
	public ArrayList<Corporation> getCorporations(){
		// Returns all corporations in database order; read errors leave the list with the rows
		// already added.
		logger.info("===> Lower48:PostgressModel:getCorporations. <===");
		ArrayList<Corporation> corporations = new ArrayList<Corporation>();
		try{
			PreparedStatement pstmt = getConnection().prepareStatement("SELECT corporation_id, corporation_name from public.corporations");
			ResultSet rs =  pstmt.executeQuery();
			
			while(rs.next()) corporations.add(new Corporation(rs.getInt("corporation_id"), rs.getString("corporation_name")));
			rs.close();
			pstmt.close();
	}catch(SQLException e){
		logger.info("An Exception has ocurred in the [getCorporations] method: " + e.getMessage(), e);
	}
	return corporations;
}
	//</TODO> ----- CORPORATIONS TABLE -----

	//<TODO> ----- DATAFEED_PROVIDERS TABLE -----
	public ArrayList<DatafeedProvider> getDatafeedProviders(){
		// Passing null as the user id tells the shared helper that the query has no placeholder to
		// bind.
		logger.info("===> Lower48:PostgressModel:getDatafeedProviders. <===");
		return getDatafeedProviders("SELECT datafeed_provider_id, name from public.datafeed_providers ORDER BY 1", null);
	}

	public ArrayList<DatafeedProvider> getDatafeedProvidersByUserId(int userId){
		// Returns only the providers linked to this user through user_datafeed_providers, ordered
		// by provider id.
		logger.info("===> Lower48:PostgressModel:getDatafeedProvidersByUserId:" + userId + " <===");
		return getDatafeedProviders("SELECT dp.datafeed_provider_id, dp.name from public.datafeed_providers dp "
				+ "JOIN public.user_datafeed_providers udp ON udp.datafeed_provider_id=dp.datafeed_provider_id WHERE udp.user_id=? ORDER BY 1", userId);
	}

	/**
	 * Runs either provider query; a non-null userId must go with a query holding exactly one
	 * placeholder, and null with a query holding none.
	 */
	private ArrayList<DatafeedProvider> getDatafeedProviders(String query, Integer userId){
		ArrayList<DatafeedProvider> providers = new ArrayList<DatafeedProvider>();
		try{
			PreparedStatement pstmt = getConnection().prepareStatement(query);
			if (userId != null) pstmt.setInt(1, userId);
			ResultSet rs =  pstmt.executeQuery();
			
			while(rs.next()) providers.add(new DatafeedProvider(rs.getInt("datafeed_provider_id"), rs.getString("name")));
			rs.close();
			pstmt.close();
	}catch(SQLException e){
		logger.info("An Exception has ocurred in the [getDatafeedProviders] method: " + e.getMessage(), e);
	}
	return providers;
}
	//</TODO> ----- DATAFEED_PROVIDERS TABLE -----

	
	
	//<TODO> ----- WELLS TABLE -----

	private Well createWell(ResultSet rs) throws SQLException {
		// Builds a Well from the 26 labelled columns every well query selects, so a new query
		// feeding this helper must select all of them. Integer columns read as 0 when NULL, and
		// fillWellEntity then adds four lookups per well: a list of 10 wells costs 1 query plus 40
		// more.
		Well well = new Well(	rs.getInt("well_id"), 
								rs.getInt("api"), 
								rs.getString("name"), 
								rs.getBigDecimal("intangiblePercentage"), 
								getLatLong(rs.getObject("latLong")), 
								rs.getBigDecimal("drillingCost"), 
								rs.getBigDecimal("completionCost"), 
								rs.getBigDecimal("recompletionCost"), 
								rs.getBigDecimal("abandonmentCost"), 
								rs.getInt("operatorID"), 
								rs.getString("country"), 
								rs.getInt("state"), 
								rs.getString("basin"), 
								rs.getString("section"), 
								rs.getString("township"), 
								rs.getString("countyParish"),
								rs.getBigDecimal("measuredDepth"), 
								rs.getBigDecimal("trueVerticalDepth"), 
								rs.getString("fluidType"), 
								rs.getInt("drillType"), 
								rs.getBigDecimal("upperPerforation"), 
								rs.getBigDecimal("lowerPerforation"), 
								rs.getBigDecimal("perforatedIntervalLength"), 
								rs.getBigDecimal("horizontalLength"), 
								rs.getBoolean("selfCorrect"), 
								rs.getInt("reserveTypeCode"));

				fillWellEntity(well);
		return well;
	}
	
	/**
	 * Returns every well ordered by well_id with its related objects filled in; a failure partway
	 * returns the wells built so far.
	 */
	public ArrayList<Well> getWells() throws SQLException {
		logger.info("===> Lower48:PostgressModel:getWells. <===");
		ArrayList<Well> wells = new ArrayList<Well>();
		Well wellTemp = null;
		
	try {
		PreparedStatement pstmt;
		pstmt = getConnection().prepareStatement("SELECT well_id, api, name, intangiblePercentage, latLong, drillingCost, completionCost, recompletionCost, abandonmentCost, operatorID, country, state, basin, section, township, countyParish, measuredDepth, trueVerticalDepth, fluidType, drillType, upperPerforation, lowerPerforation, perforatedIntervalLength, horizontalLength, selfCorrect, reserveTypeCode FROM public.wells ORDER BY 1");
		ResultSet rs = pstmt.executeQuery();

		while (rs.next()) {
			wellTemp = createWell(rs);
			wells.add(wellTemp);
		}
		rs.close();
		pstmt.close();
	} catch (SQLException e) {
			logger.info("An Exception has ocurred in the [getWells] method: " + e.getMessage(), e);
	}
		return wells;
	}

	/**
	 * Resolves reserve type code, drill event type, operator and state from the ids the
	 * constructor stored; each lookup yields null when its id has no row.
	 */
	private void fillWellEntity(Well well) throws SQLException {
		logger.info("===> Lower48:PostgressModel:fillWellEntity. <===");
		well.setReserveTypecode(getReserveTypeCodeById(well.getReserveTypecodeId()));
		well.setDrillEventType(getDrillEventTypeById(well.getDrillTypeId()));
		well.setOperator(getOperatorById(well.getOperatorId()));
		well.setState(getStateById(well.getStateId()));
	}
	

	/**
	 * Returns one drilling event type by id or null; its failures are logged at error level
	 * instead of propagating.
	 */
	private DrillEventType getDrillEventTypeById(int drillTypeId) {
		logger.info("===> Lower48:PostgressModel:getDrillEventTypeBYId:" + drillTypeId + " <===");
		DrillEventType drillEventType = null;
		try {
			PreparedStatement pstmt = getConnection().prepareStatement("SELECT drilling_event_type, description FROM public.drilling_event_types WHERE drilling_event_type=?");
			pstmt.setInt(1, drillTypeId);
			ResultSet rs = pstmt.executeQuery();

			if (rs.next()) {
				drillEventType = new DrillEventType(rs.getInt("drilling_event_type"), rs.getString("description"));
			}
			rs.close();
			pstmt.close();
		} catch (SQLException e) {
			logger.error("An Exception has ocurred in the [getDrillEventTypeById] method: " + e.getMessage(), e);
		}
		return drillEventType;
	}

	//</TODO> ----- WELLS TABLE -----
	
	/**
	 * Returns the list of Portfolios
	 * @return
	 * @throws SQLException 
	 */
	//<TODO> ----- PORTFOLIOS TABLE -----
	public ArrayList<Portfolio> getPortfolios() throws SQLException {
		// Loads all portfolios and resolves each owner with getUser, which costs five queries per
		// portfolio (user, address, state, corporation, plan).
		logger.info("===> Lower48:PostgressModel:getPortfolios. <===");
		ArrayList<Portfolio> portfolios = new ArrayList<Portfolio>();
		Portfolio portTemp = null;
		
	try {
		PreparedStatement pstmt;
		pstmt = getConnection().prepareStatement("SELECT portfolio_id, user_id, portfolio_description FROM public.portfolios");
		ResultSet rs = pstmt.executeQuery();

		while (rs.next()) {
			portTemp = new Portfolio(rs.getInt("portfolio_id"), null, rs.getString("portfolio_description"));
			portTemp.setUser(getUser(rs.getInt("user_id")));
			portfolios.add(portTemp);
		}
		rs.close();
		pstmt.close();
	} catch (SQLException e) {
			logger.error("An Exception has ocurred in the [getPortfolios] method: " + e.getMessage(), e);
	}
		return portfolios;
	}
	//</TODO> ----- PORTFOLIOS TABLE -----
	
	
	/**
	 * Returns the list of Formations
	 * @return
	 */
	//<TODO> ----- FORMATIONS TABLE -----
	public ArrayList<Formation> getFormations() throws SQLException {
		// Returns every formation in database order, built by createFormation.
		logger.info("===> Lower48:PostgressModel:getFormations. <===");
		ArrayList<Formation> formations = new ArrayList<Formation>();
		
	try {
		PreparedStatement pstmt;
		pstmt = getConnection().prepareStatement("SELECT formationid, formationname, boundaries FROM public.formations");
		ResultSet rs = pstmt.executeQuery();

		while (rs.next()) {
			formations.add(createFormation(rs));
		}
		rs.close();
		pstmt.close();
	} catch (SQLException e) {
			logger.error("An Exception has ocurred in the [getFormations] method: " + e.getMessage(), e);
	}
		return formations;
}

	/**
	 * formationid is read as BigDecimal here, while getFormationById binds the same column as an
	 * int.
	 */
	private Formation createFormation(ResultSet rs) throws SQLException {
		return new Formation(rs.getBigDecimal("formationid"), rs.getString("formationname"), rs.getString("boundaries"));
	}

	//</TODO> ----- FORMATIONS TABLE -----
	
	public Formation getFormationById(int formationId) throws SQLException{
	// Returns one formation by id or null; createTypeCurveDetail and createDrillingTarget call
	// this once per row they build.
	logger.info("===> Lower48:PostgressModel:getFormation:" + formationId + " <===");

	Formation formation = null;
	try {
		PreparedStatement pstmt = getConnection().prepareStatement("SELECT formationid, formationname, boundaries FROM public.formations where formationid=?");
		pstmt.setInt(1, formationId);

		ResultSet rs = pstmt.executeQuery();
		if (rs.next()) {
			formation = createFormation(rs);
		}
		rs.close();
		pstmt.close();
	} catch (SQLException e) {
		logger.error("An Exception has ocurred in the [getFormation] method: " + e.getMessage(), e);
	}
	return formation;
}

	/**
	 * Returns one fully filled well by id, or null; getTransactionsByUserId and
	 * createDrillingTarget call it once per referenced well.
	 */
	public Well getWellById(int wellId) throws SQLException {
		logger.info("===> Lower48:PostgressModel:getWellById:" + wellId + " <===");
		Well well = null;
		try {
			PreparedStatement pstmt = getConnection().prepareStatement("SELECT well_id, api, name, intangiblePercentage, latLong, drillingCost, completionCost, recompletionCost, abandonmentCost, operatorID, country, state, basin, section, township, countyParish, measuredDepth, trueVerticalDepth, fluidType, drillType, upperPerforation, lowerPerforation, perforatedIntervalLength, horizontalLength, selfCorrect, reserveTypeCode FROM public.wells where well_id=? ORDER BY 1");
			pstmt.setInt(1, wellId);
			logger.info("Querying Well with: " + wellId);
			ResultSet rs = pstmt.executeQuery();

			if (rs.next()) {
				well = createWell(rs);
			}
			rs.close();
			pstmt.close();
		} catch (SQLException e) {
			logger.info("An Exception has ocurred in the [getWellById] method: " + e.getMessage(), e);
		}
		return well;
	}

	//<TODO> ----- TYPE_CURVE TABLE -----
	public TypeCurve getTypeCurveById(int typeCurveId) throws SQLException {
		// Loads a type curve in two steps: the header row from type_curve with its three numeric
		// arrays, then the first matching type_curve_detail row for the model parameters. If no
		// detail row exists, only the header fields are set. Returns null when the header is
		// missing.
		logger.info("===> Lower48:PostgressModel:getTypeCurveById:" + typeCurveId + " <===");
		TypeCurve typeCurve = null;
		try {
			// The three curve columns are quoted because their names are mixed-case and PostgreSQL
			// folds unquoted identifiers to lower case.
			PreparedStatement pstmt = getConnection().prepareStatement("select type_curve_id, \"OilTypeCurveXY\", \"GasTypeCurveXY\", \"WaterTypeCurveXY\", autogenerated, description from type_curve where type_curve_id=?");
			pstmt.setInt(1, typeCurveId);
			ResultSet rs = pstmt.executeQuery();

			if (rs.next()) {
				typeCurve = new TypeCurve(rs.getInt("type_curve_id"), rs.getString("description"), null, rs.getBoolean("autogenerated"));
				// Index 2 is OilTypeCurveXY by its place in the select list; 3 and 4 are the gas
				// and water arrays. The cast to BigDecimal[] holds only while the columns are
				// numeric arrays.
				Array oilTC = rs.getArray(2);
				if (oilTC != null) {
					// A SQL array can be non-null as an object yet yield null content, so both
					// levels are checked before casting.
					if (oilTC.getArray() != null) {
						BigDecimal[] oilArray = (BigDecimal[]) oilTC.getArray();
						typeCurve.setOilTypeCurve(oilArray);
					}
				}

				Array gasTC = rs.getArray(3);
				if (gasTC != null) {
					if (gasTC.getArray() != null) {
						BigDecimal[] gasArray = (BigDecimal[]) gasTC.getArray();
						typeCurve.setGasTypeCurve(gasArray);
					}
				}
				
				Array waterTC = rs.getArray(4);
				if (waterTC != null) {
					if (waterTC.getArray() != null) {
						BigDecimal[] waterArray = (BigDecimal[]) waterTC.getArray();
						typeCurve.setWaterTypeCurve(waterArray);
					}
				}
				// The detail query runs while the header result set is still open, on the same
				// shared connection.
				PreparedStatement pstmt2 = getConnection().prepareStatement("SELECT well_horizon, formation_id, watercut, oil_gas_ratio, flatperiod, gor_og, gor_og_initial, gor_og_final, gor_og_final_horizon, watercut_initial, watercut_final, watercut_final_horizon, daily_ip_gas, daily_ip_oil,  daily_ip_water, terminal_decline_gas, terminal_decline_oil, terminal_decline_water, d1_gas, d1_oil, d1_water, b_factor_gas,  b_factor_oil, b_factor_water, min_decay, gor, ratios, duration, auto_source_wells FROM public.type_curve_detail where type_curve_id=?");
				pstmt2.setInt(1, typeCurveId);
				ResultSet rs2 = pstmt2.executeQuery();
				// Only the first detail row is used; any further rows for the same curve are
				// ignored.
				if (rs2.next()) {
					typeCurve.setWellHorizon(rs2.getInt("well_horizon"));
					typeCurve.setFormationId(rs2.getInt("formation_id"));
					typeCurve.setWaterCut(rs2.getBoolean("watercut"));
					typeCurve.setOilGasRatio(rs2.getBigDecimal("oil_gas_ratio"));
					typeCurve.setFlatPeriod(rs2.getInt("flatperiod"));
					typeCurve.setGorOgr(rs2.getBoolean("gor_og"));
					typeCurve.setGorInitial(rs2.getBigDecimal("gor_og_initial"));
					typeCurve.setGorFinal(rs2.getBigDecimal("gor_og_final"));
					typeCurve.setGorFinalHorizon(rs2.getBigDecimal("gor_og_final_horizon"));
					typeCurve.setWaterCutInitial(rs2.getBigDecimal("watercut_initial"));
					typeCurve.setWaterCutFinal(rs2.getBigDecimal("watercut_final"));
					typeCurve.setWaterCutFinalHorizon(rs2.getBigDecimal("watercut_final_horizon"));
					typeCurve.setDailyIPGas(rs2.getBigDecimal("daily_ip_gas"));
					typeCurve.setDailyIPOil(rs2.getBigDecimal("daily_ip_oil"));
					typeCurve.setDailyIPWater(rs2.getBigDecimal("daily_ip_water"));
					typeCurve.setTerminalDeclineGas(rs2.getBigDecimal("terminal_decline_gas"));
					typeCurve.setTerminalDeclineOil(rs2.getBigDecimal("terminal_decline_oil"));
					typeCurve.setTerminalDeclineWater(rs2.getBigDecimal("terminal_decline_water"));
					typeCurve.setD1Gas(rs2.getBigDecimal("d1_gas"));
					typeCurve.setD1Oil(rs2.getBigDecimal("d1_oil"));
					typeCurve.setD1Water(rs2.getBigDecimal("d1_water"));
					typeCurve.setbFactorGas(rs2.getBigDecimal("b_factor_gas"));
					typeCurve.setbFactorOil(rs2.getBigDecimal("b_factor_oil"));
					typeCurve.setbFactorWater(rs2.getBigDecimal("b_factor_water"));
					// getDouble and getInt return 0 for NULL, so a missing min_decay, flatperiod
					// or duration reads as zero rather than absent.
					typeCurve.setMinDecay(rs2.getDouble("min_decay"));
					typeCurve.setGor(rs2.getBoolean("gor"));
					
					// ratios and auto_source_wells may be NULL; only non-null arrays are cast to
					// Integer[] and stored.
					Array rArray = rs2.getArray("ratios");
					if (rArray != null) {
						typeCurve.setRatios((Integer[]) rArray.getArray());
					}
					typeCurve.setDuration(rs2.getInt("duration"));

					Array aswArray = rs2.getArray("auto_source_wells");
					if (aswArray != null) {
						typeCurve.setAutoSourceWells((Integer[]) aswArray.getArray());
					}
				}
				rs2.close();
				pstmt2.close();
			}
			rs.close();
			pstmt.close();
		} catch (SQLException e) {
			logger.info("An Exception has ocurred in the [getTypeCurveById] method: " + e.getMessage(), e);
		}
		return typeCurve;
	}
	//</TODO> ----- TYPE_CURVE TABLE -----
	
	
	//<TODO> ------------------------------- WELLS TABLE --------------------
	/**
	 * Returns a well list by userId
	 * @param userId
	 * @return
	 * @throws SQLException
	 */
	public List<Well> getWellsByUserId(int userId) throws SQLException {
		// Collects distinct wells whose ids appear in the wells arrays of the user's transactions,
		// first through transaction groups and, only if that finds nothing, through transactions
		// attached directly to portfolios. A user with both kinds gets only the group-based wells.
		logger.info("===> Lower48:PostgressModel:getWellsByUserId:" + userId + " <===");
		List<Well> wells = new ArrayList<Well>();
	try {
		PreparedStatement pstmt;
		pstmt = getConnection().prepareStatement("select distinct on (w.well_id) w.well_id, w.api, w.name, w.intangiblePercentage, w.latLong, w.drillingCost, w.completionCost, w.recompletionCost, w.abandonmentCost, w.operatorID, "
				+ "w.country, w.state, w.basin, w.section, w.township, w.countyParish, w.measuredDepth, w.trueVerticalDepth, w.fluidType, w.drillType, w.upperPerforation, "
				+ "w.lowerPerforation, w.perforatedIntervalLength, w.horizontalLength, w.selfCorrect, w.reserveTypeCode "
				+ "from users u "
				+ "join portfolios p on p.user_id=u.user_id "
				+ "join transaction_groups tg on tg.portfolio_id=p.portfolio_id "
				+ "join transactions t on t.transaction_group_id=tg.transaction_group_id, "
				+ "wells w "
				+ " where u.user_id=? "
				+ "and w.well_id in (select unnest(t1.wells) from users u1 "
				+ "join portfolios p1 on p1.user_id=u1.user_id "
				+ "join transaction_groups tg1 on tg1.portfolio_id=p1.portfolio_id "
				+ "join transactions t1 on t1.transaction_group_id=tg1.transaction_group_id, "
				+ "wells w1 "
				+ " where u1.user_id=?) ORDER BY 1");
		// The same user id is bound twice, once for the outer join and once for the unnest
		// subquery.
		pstmt.setInt(1, userId);
		pstmt.setInt(2, userId);
		ResultSet rs = pstmt.executeQuery();

		/**
		 * If there is no wells defined for this user, 
		 * go find the wells under the Transactions and 
		 * not TransactionsGroups
		 */
		if (!rs.next()) {
			rs.close();
			pstmt.close();
			logger.info("--------> There is no wells with transaction_groups defined for this user, searching directly from transactions <---------");
			// The fallback replaces pstmt and rs after closing the first pair, so the shared loop
			// below reads whichever query ended up running.
			pstmt = getConnection().prepareStatement(
					"SELECT distinct on (w.well_id) w.well_id, w.api, w.name, w.intangiblePercentage, w.latLong, w.drillingCost, w.completionCost, w.recompletionCost, w.abandonmentCost, w.operatorID, "
							+ "w.country, w.state, w.basin, w.section, w.township, w.countyParish, w.measuredDepth, w.trueVerticalDepth, w.fluidType, w.drillType, w.upperPerforation, "
							+ "w.lowerPerforation, w.perforatedIntervalLength, w.horizontalLength, w.selfCorrect, w.reserveTypeCode "
							+ "from users u "
							+ "join portfolios p on p.user_id=u.user_id "
							+ "join transactions t on t.portfolio_id=p.portfolio_id, "
							+ "wells w "
							+ "where u.user_id=? "
							+ "and w.well_id in (select unnest(t1.wells) from users u1 "
							+ "join portfolios p1 on p1.user_id=u1.user_id "
							+ "join transactions t1 on t1.portfolio_id=p1.portfolio_id, "
							+ "wells w1 "
							+ "where u1.user_id=?) ORDER BY 1");
			pstmt.setInt(1, userId);
			pstmt.setInt(2, userId);
			rs = pstmt.executeQuery();
		} else
			wells.add(createWell(rs));

		// In the first path the emptiness test already moved onto row one and the else branch
		// added it, so this loop starts at row two; in the fallback it starts at row one.
		while (rs.next()) {
			logger.info("Adding well data...");
			wells.add(createWell(rs));
		}
		rs.close();
		pstmt.close();
	} catch (SQLException e) {
		logger.error("An Exception has ocurred in the [getWellsByUserId] method: " + e.getMessage(), e);
	}
		return wells;
}

	/**
	 * Return list of wells by a transactionId
	 * @param transactionId
	 * @return
	 * @throws SQLException
	 **/
	public List<Well> getWellsByTransactionId(int transactionId) throws SQLException {
	// Reads the wells id array of one transaction and hands the SQL Array straight to
	// getWellsList; a missing transaction yields an empty list.
	logger.info("===> Lower48:PostgressModel:getWellsByTransactionId:" + transactionId + " <===");
	List<Well> wells = new ArrayList<Well>();
	try {
		PreparedStatement pstmt = getConnection().prepareStatement("select t.wells from transactions t where transaction_id=?");
		pstmt.setInt(1, transactionId);
		ResultSet rs = pstmt.executeQuery();

		if (rs.next()) {
			List<Well> tempWells = getWellsList(rs.getArray(1));
			wells.addAll(tempWells);
		}
		rs.close();
		pstmt.close();
	} catch (SQLException e) {
		logger.error("An Exception has ocurred in the [getWellsByTransactionId] method: " + e.getMessage(), e);
	}
	return wells;
}

	
	/**
	 * Return a list of wells by a given portfolioId
	 * @param portfolioId
	 * @return
	 * @throws SQLException
	 */
	public List<Well> getWellsByPortfolioId(int portfolioId) throws SQLException {
		// Gathers wells only from transactions attached directly to this portfolio, one
		// getWellsList query per transaction. A well listed in two transactions appears twice in
		// the result.
		logger.info("===> Lower48:PostgressModel:getWellsByPortfolioId:" + portfolioId + " <===");
		List<Well> wells = new ArrayList<Well>();
		List<Well> tempWells = new ArrayList<Well>();
		try {
			PreparedStatement pstmt = getConnection().prepareStatement("select transaction_id, wells from transactions where portfolio_id=?");
			logger.info("Setting portfolioId: " + portfolioId);
			pstmt.setInt(1, portfolioId);
			ResultSet rs = pstmt.executeQuery();

			while (rs.next()) {
				// rs.getArray is called once for logging and again for the lookup, so each row
				// builds two Array objects.
				logger.info("Array of wells: " + rs.getArray("wells"));
				tempWells = getWellsList(rs.getArray("wells"));
				logger.info("Row Size: " + tempWells.size());
				wells.addAll(tempWells);
			}
			logger.info("Final Array Size: " + wells.size());
			rs.close();
			pstmt.close();
		} catch (SQLException e) {
			logger.error("An Exception has ocurred in the [getWellsByPortfolioId] method: " + e.getMessage(), e);
		}
		return wells;
	}

	/**
	 * Returns a list of ALL wells by an input Portfolio Id. It gets wells from the Transactions and also from the Transactions inside the TransactionGroup
	 * @param portfolioId
	 * @return
	 * @throws SQLException
	 */
	public List<Well> getAllWellsByPortfolioId(int portfolioId) throws SQLException {
		// Combines transactions attached directly to the portfolio with those inside its
		// transaction groups; UNION drops a transaction matched by both branches, but a well
		// shared by transactions 5 and 9 still appears twice.
		logger.info("===> Lower48:PostgressModel:getAllWellsByPortfolioId:" + portfolioId + " <===");
		List<Well> wells = new ArrayList<Well>();
		List<Well> tempWells = new ArrayList<Well>();
		try {
			PreparedStatement pstmt = getConnection().prepareStatement("select t.transaction_id, t.wells from transactions t "
					+ "where t.portfolio_id=? union select t.transaction_id, t.wells "
					+ "from transaction_groups tg "
					+ "join transactions t on t.transaction_group_id=tg.transaction_group_id "
					+ "where tg.portfolio_id=? "
					+ "ORDER BY 1");
			logger.info("Setting portfolioId: " + portfolioId);
			pstmt.setInt(1, portfolioId);
			pstmt.setInt(2, portfolioId);
			ResultSet rs = pstmt.executeQuery();
			
			while (rs.next()) {
				logger.info("Array of wells: " + rs.getArray("wells"));
				tempWells = getWellsList(rs.getArray("wells"));
				logger.info("Row Size: " + tempWells.size());
				wells.addAll(tempWells);
			}
			logger.info("Final Array Size: " + wells.size());
			rs.close();
			pstmt.close();
		} catch (SQLException e) {
			logger.error("An Exception has ocurred in the [getAllWellsByPortfolioId] method: " + e.getMessage(), e);
		}
		return wells;
	}

	
	
	
	/**
	 * Returns the list of wells under a TransactionGroup
	 * @param transactionGroupId
	 * @return
	 * @throws SQLException
	 */
	public List<Well> getWellsByTransactionGroupId(int transactionGroupId) throws SQLException {
		// Returns the wells of every transaction in the group, ordered by transaction id and then
		// by well id within each transaction.
		logger.info("===> Lower48:PostgressModel:getWellsByTransactionGroupId:" + transactionGroupId + " <===");
		List<Well> wells = new ArrayList<Well>();

		try {
			PreparedStatement pstmt = getConnection().prepareStatement("select transaction_id, wells from transactions t where t.transaction_group_id=?  order by transaction_id");
			pstmt.setInt(1, transactionGroupId);
			ResultSet rs = pstmt.executeQuery();

			while (rs.next()) {
				List<Well> tempWells = getWellsList(rs.getArray("wells"));
				wells.addAll(tempWells);
			}
			rs.close();
			pstmt.close();
		} catch (SQLException e) {
			logger.error("An Exception has ocurred in the [getWellsByTransactionGroupId] method: " + e.getMessage(), e);
		}
		return wells;
	}
	
	/**
	 * Returns wells by FormationId input
	 * @param formationId
	 * @return List<Well>
	 * @throws SQLException
	 */
	public List<Well> getWellsByFormationId(int formationId, boolean automatic) throws SQLException {
		// With automatic set, keeps only wells targeting this formation that have more than five
		// distinct well_production rows, so a well with 5 rows is dropped and one with 6 kept.
		// Otherwise it returns each well targeting the formation once.
		logger.info("===> Lower48:PostgressModel:getWellsByFormationId:" + formationId + " <===");
		List<Well> wells = new ArrayList<Well>();
		String getWellsQuery = 	automatic 
				?
				"select count(distinct wp.well_production_id), w.well_id, w.api, w.name, w.intangiblePercentage, w.latLong, w.drillingCost, "
						+ "w.completionCost, w.recompletionCost, w.abandonmentCost, w.operatorID, w.country, w.state, w.basin, "
						+ "w.section, w.township, w.countyParish, w.measuredDepth, w.trueVerticalDepth, w.fluidType, w.drillType, "
						+ "w.upperPerforation, w.lowerPerforation, w.perforatedIntervalLength, w.horizontalLength, w.selfCorrect, "
						+ "w.reserveTypeCode from formations f join drilling_target dt on dt.formationid=f.formationid "
						+ "join wells w on w.well_id=dt.well_id "
						+ "join well_production wp on w.well_id = wp.well_id "
						+ " where f.formationid=? group by w.well_id, w.api, w.name, w.intangiblePercentage, w.drillingCost, "
						+ "w.completionCost, w.recompletionCost, w.abandonmentCost, w.operatorID, w.country, w.state, w.basin, "
						+ "w.section, w.township, w.countyParish, w.measuredDepth, w.trueVerticalDepth, w.fluidType, w.drillType, "
						+ "w.upperPerforation, w.lowerPerforation, w.perforatedIntervalLength, w.horizontalLength, w.selfCorrect, "
						+ "w.reserveTypeCode having count(distinct wp.well_production_id) > 5"
				: 	"select distinct on (w.well_id) w.well_id, w.api, w.name, w.intangiblePercentage, w.latLong, w.drillingCost, "
						+ "w.completionCost, w.recompletionCost, w.abandonmentCost, w.operatorID, w.country, w.state, w.basin, "
						+ "w.section, w.township, w.countyParish, w.measuredDepth, w.trueVerticalDepth, w.fluidType, w.drillType, "
						+ "w.upperPerforation, w.lowerPerforation, w.perforatedIntervalLength, w.horizontalLength, w.selfCorrect, "
						+ "w.reserveTypeCode from formations f join drilling_target dt on dt.formationid=f.formationid "
						+ "join wells w on w.well_id=dt.well_id "
						+ "where f.formationid=?";
		try {
		PreparedStatement pstmt = getConnection().prepareStatement(getWellsQuery);
		pstmt.setInt(1, formationId);
		ResultSet rs = pstmt.executeQuery();
		while (rs.next()) {
			logger.info("Adding well data...");
				wells.add(createWell(rs));
		}
		rs.close();
		pstmt.close();
	} catch (SQLException e) {
		logger.error("An Exception has ocurred in the [getWellsByFormationId] method: " + e.getMessage(), e);
	}
		return wells;
}

/**
 * Loads the wells whose ids are in the given SQL array, using = ANY(?) as a filter over
 * public.wells; ids with no row are skipped and an id repeated in the array still yields one well,
 * ordered by well_id.
 */
public List<Well> getWellsList(Array wellIds) throws SQLException{
	logger.info("===> Lower48:PostgressModel:getWellsListByIds:" + wellIds + " <===");
	ArrayList<Well> wells = new ArrayList<Well>();
	try{
		PreparedStatement pstmt = getConnection().prepareStatement("SELECT well_id, api, name, intangiblePercentage, latLong, drillingCost, completionCost, recompletionCost, abandonmentCost, operatorID, country, state, basin, section, township, countyParish, measuredDepth, trueVerticalDepth, fluidType, drillType, upperPerforation, lowerPerforation, perforatedIntervalLength, horizontalLength, selfCorrect, reserveTypeCode FROM public.wells where well_id = ANY (?) ORDER BY 1");
		pstmt.setArray(1, wellIds);
		ResultSet rs =  pstmt.executeQuery();

		while(rs.next()){
			wells.add(createWell(rs));
	}
		rs.close();
		pstmt.close();
}catch(SQLException e){
	logger.info("An Exception has ocurred in the [getWellsList] method: " + e.getMessage(), e);
}
return wells;
}

//</TODO> ------------------------------- WELLS TABLE --------------------

//<TODO> ------------------------------- TYPE_CURVE_DETAIL TABLE --------------------
public List<TypeCurveDetail> getTypeCurvesList() throws SQLException{
	// Lists type curves from both type_curve_detail and type_curve_autodetail; UNION merges
	// identical rows, and each remaining row triggers a formation lookup.
	logger.info("===> Lower48:PostgressModel:getTypeCurvesList. <===");
	ArrayList<TypeCurveDetail> typeCurves = new ArrayList<TypeCurveDetail>();
	try{
		PreparedStatement pstmt = getConnection().prepareStatement("SELECT tc.type_curve_id, tc.autogenerated, tcd.formation_id, tcd.type_curve_name "
																+ "FROM public.type_curve tc "
																+ "JOIN public.type_curve_detail tcd ON tc.type_curve_id=tcd.type_curve_id "
																+ "UNION "
																+ "SELECT tc.type_curve_id, tc.autogenerated, tcd.formation_id, tcd.type_curve_name "
																+ "FROM public.type_curve tc "
																+ "JOIN public.type_curve_autodetail tcd ON tc.type_curve_id=tcd.type_curve_id "
																+ "order by type_curve_id");
		ResultSet rs =  pstmt.executeQuery();

		while(rs.next()){
			typeCurves.add(createTypeCurveDetail(rs));
	}
		rs.close();
		pstmt.close();
}catch(SQLException e){
	logger.info("An Exception has ocurred in the [getTypeCurvesList] method: " + e.getMessage(), e);
}
return typeCurves;
}

	/**
	 * A NULL formation_id reads as 0, which getFormationById turns into null unless a formation 0
	 * exists.
	 */
	private TypeCurveDetail  createTypeCurveDetail(ResultSet rs) throws SQLException {
		return new TypeCurveDetail(rs.getInt("type_curve_id"), rs.getBoolean("autogenerated"),
				getFormationById(rs.getInt("formation_id")),
				rs.getString("type_curve_name"));
	}
//</TODO> ------------------------------- TYPE_CURVE_DETAIL TABLE --------------------


	//<TODO> ------------------------------- TYPE_CURVE TABLE --------------------
	public int createTypeCurve(TypeCurve typeCurve) {
		// Inserts the header row, takes its generated id, then inserts the detail row with 31
		// parameters. If a SQL error occurs after the header exists, it deletes that curve again
		// and returns -1; on success it returns the new id.
		logger.info("===> Lower48:PostgressModel:createTypeCurve:" + typeCurve.getName() + " <===");
		int typeCurveId = -1;
		try {
			PreparedStatement pstmt = getConnection().prepareStatement("INSERT INTO public.type_curve(autogenerated, description, \"OilTypeCurveXY\", \"GasTypeCurveXY\", \"WaterTypeCurveXY\") VALUES (?, ?, ?, ?, ?) RETURNING type_curve_id");
			pstmt.setBoolean(1, typeCurve.isAutoGenerated());
			pstmt.setString(2, typeCurve.getName());
			// The curve values are sent as NUMERIC arrays built on the shared connection.
			pstmt.setArray(3, getConnection().createArrayOf("NUMERIC", typeCurve.getOilTypeCurveDouble()));
			pstmt.setArray(4, getConnection().createArrayOf("NUMERIC", typeCurve.getGasTypeCurveDouble()));
			pstmt.setArray(5, getConnection().createArrayOf("NUMERIC", typeCurve.getWaterTypeCurveDouble()));
			pstmt.execute();
			ResultSet rs = pstmt.getResultSet();
			rs.next();
			typeCurveId = rs.getInt(1);
			
			PreparedStatement pstmt2 = getConnection().prepareStatement("INSERT INTO public.type_curve_detail( type_curve_id, type_curve_name, well_horizon, formation_id, watercut, oil_gas_ratio, flatperiod, gor_og, "
					+ "gor_og_initial, gor_og_final, gor_og_final_horizon, watercut_initial, watercut_final, watercut_final_horizon, daily_ip_gas, daily_ip_oil,  "
					+ "daily_ip_water, terminal_decline_gas, terminal_decline_oil, terminal_decline_water, d1_gas, d1_oil, d1_water, b_factor_gas,  "
					+ "b_factor_oil, b_factor_water, min_decay, gor, ratios, duration, auto_source_wells) VALUES ("
					+ "?, ?, ?, ?, ?, ?, ?, ?, "
					+ "?, ?, ?, ?, ?, ?, ?, ?, "
					+ "?, ?, ?, ?, ?, ?, ?, ?, "
					+ "?, ?, ?, ?, ?, ?, ?)");
			pstmt2.setInt(1, typeCurveId);
			pstmt2.setString(2, typeCurve.getName());
			pstmt2.setInt(3,typeCurve.getWellHorizon());
			pstmt2.setInt(4,typeCurve.getFormationId());
			pstmt2.setBoolean(5, typeCurve.isWaterCut());
			pstmt2.setBigDecimal(6, typeCurve.getOilGasRatio());
			pstmt2.setInt(7, typeCurve.getFlatPeriod());
			pstmt2.setBoolean(8, typeCurve.isGorOgr());
			// getGorInitial through getWaterCutFinalHorizon must be non-null because intValue is
			// called on them; the fraction is dropped, so 2.7 is stored as 2.
			pstmt2.setInt(9, typeCurve.getGorInitial().intValue());
			pstmt2.setInt(10, typeCurve.getGorFinal().intValue());
			pstmt2.setInt(11, typeCurve.getGorFinalHorizon().intValue());
			pstmt2.setInt(12, typeCurve.getWaterCutInitial().intValue());
			pstmt2.setInt(13, typeCurve.getWaterCutFinal().intValue());
			pstmt2.setInt(14, typeCurve.getWaterCutFinalHorizon().intValue());
			pstmt2.setBigDecimal(15, typeCurve.getDailyIPGas());
			pstmt2.setBigDecimal(16, typeCurve.getDailyIPOil());
			pstmt2.setBigDecimal(17, typeCurve.getDailyIPWater());
			pstmt2.setBigDecimal(18, typeCurve.getTerminalDeclineGas());
			pstmt2.setBigDecimal(19, typeCurve.getTerminalDeclineOil());
			pstmt2.setBigDecimal(20, typeCurve.getTerminalDeclineWater());
			pstmt2.setBigDecimal(21, typeCurve.getD1Gas());
			pstmt2.setBigDecimal(22, typeCurve.getD1Oil());
			pstmt2.setBigDecimal(23, typeCurve.getD1Water());
			pstmt2.setBigDecimal(24, typeCurve.getbFactorGas());
			pstmt2.setBigDecimal(25, typeCurve.getbFactorOil());
			pstmt2.setBigDecimal(26, typeCurve.getbFactorWater());
			pstmt2.setDouble(27, typeCurve.getMinDecay());
			pstmt2.setBoolean(28, typeCurve.isGor());
			// A null ratios value is stored as SQL NULL rather than an empty array.
			pstmt2.setArray(29, typeCurve.getRatios() != null ? getConnection().createArrayOf("INTEGER", typeCurve.getRatios()) : null);
			pstmt2.setInt(30, typeCurve.getDuration());
			pstmt2.setArray(31, typeCurve.isAutoGenerated()  ? getConnection().createArrayOf("INTEGER", typeCurve.getAutoSourceWells()) : null);
			pstmt2.execute();
			
			logger.info("Type Curve ["+typeCurveId+"] inserted.");	
		} catch (SQLException e) {
			logger.error("An Exception has ocurred in the [createTypeCurve] method."	+ e.getMessage(), e);
			// The compensating delete runs only when the header insert already returned a positive
			// id; deleteTypeCurveById removes the detail row and then the header.
			if (typeCurveId > 0) deleteTypeCurveById(typeCurveId);
			typeCurveId = -1;
		}
		return typeCurveId;
	}




	/**
	 * Rewrites the header and the detail row of an existing curve by its id. It returns that id
	 * whether or not the statements succeeded, so a failure is visible only in the log.
	 */
	public int updateTypeCurve(TypeCurve typeCurve) {
		logger.info("===> Lower48:PostgressModel:updateTypeCurve:" + typeCurve.getTypeCurveId() + " <===");
		try {
			PreparedStatement pstmt = getConnection().prepareStatement("UPDATE public.type_curve SET autogenerated=?, description=?, \"OilTypeCurveXY\"=?, \"GasTypeCurveXY\"=?, \"WaterTypeCurveXY\"=? WHERE type_curve_id = ? ");
			pstmt.setBoolean(1, typeCurve.isAutoGenerated());
			pstmt.setString(2, typeCurve.getName());
			pstmt.setArray(3, getConnection().createArrayOf("NUMERIC", typeCurve.getOilTypeCurveDouble()));
			pstmt.setArray(4, getConnection().createArrayOf("NUMERIC", typeCurve.getGasTypeCurveDouble()));
			pstmt.setArray(5, getConnection().createArrayOf("NUMERIC", typeCurve.getWaterTypeCurveDouble()));
			pstmt.setInt(6, typeCurve.getTypeCurveId());
			
			pstmt.execute();
			
			PreparedStatement pstmt2 = getConnection().prepareStatement("UPDATE public.type_curve_detail SET type_curve_name=?, well_horizon=?, formation_id=?, watercut=?, oil_gas_ratio=?, "
					+ "flatperiod=?, gor_og=?, gor_og_initial=?, gor_og_final=?, gor_og_final_horizon=?, watercut_initial=?, watercut_final=?, watercut_final_horizon=?, daily_ip_gas=?, "
					+ "daily_ip_oil=?, daily_ip_water=?, terminal_decline_gas=?, terminal_decline_oil=?, terminal_decline_water=?, d1_gas=?, d1_oil=?, d1_water=?, b_factor_gas=?, "
					+ "b_factor_oil=?, b_factor_water=?, min_decay=?, gor=?, ratios=?, duration=?, auto_source_wells=? WHERE type_curve_id=?");

			pstmt2.setString(1, typeCurve.getName());
			pstmt2.setInt(2,typeCurve.getWellHorizon());
			pstmt2.setInt(3,typeCurve.getFormationId());
			pstmt2.setBoolean(4, typeCurve.isWaterCut());
			pstmt2.setBigDecimal(5, typeCurve.getOilGasRatio());
			pstmt2.setInt(6, typeCurve.getFlatPeriod());
			pstmt2.setBoolean(7, typeCurve.isGorOgr());
			pstmt2.setInt(8, typeCurve.getGorInitial().intValue());
			pstmt2.setInt(9, typeCurve.getGorFinal().intValue());
			pstmt2.setInt(10, typeCurve.getGorFinalHorizon().intValue());
			pstmt2.setInt(11, typeCurve.getWaterCutInitial().intValue());
			pstmt2.setInt(12, typeCurve.getWaterCutFinal().intValue());
			pstmt2.setInt(13, typeCurve.getWaterCutFinalHorizon().intValue());
			pstmt2.setBigDecimal(14, typeCurve.getDailyIPGas());
			pstmt2.setBigDecimal(15, typeCurve.getDailyIPOil());
			pstmt2.setBigDecimal(16, typeCurve.getDailyIPWater());
			pstmt2.setBigDecimal(17, typeCurve.getTerminalDeclineGas());
			pstmt2.setBigDecimal(18, typeCurve.getTerminalDeclineOil());
			pstmt2.setBigDecimal(19, typeCurve.getTerminalDeclineWater());
			pstmt2.setBigDecimal(20, typeCurve.getD1Gas());
			pstmt2.setBigDecimal(21, typeCurve.getD1Oil());
			pstmt2.setBigDecimal(22, typeCurve.getD1Water());
			pstmt2.setBigDecimal(23, typeCurve.getbFactorGas());
			pstmt2.setBigDecimal(24, typeCurve.getbFactorOil());
			pstmt2.setBigDecimal(25, typeCurve.getbFactorWater());
			pstmt2.setDouble(26, typeCurve.getMinDecay());
			pstmt2.setBoolean(27, typeCurve.isGor());
			pstmt2.setArray(28, typeCurve.getRatios() != null ? getConnection().createArrayOf("INTEGER", typeCurve.getRatios()) : null);
			pstmt2.setInt(29, typeCurve.isAutoGenerated() ? typeCurve.getDuration().intValue() : 0);
			pstmt2.setArray(30, typeCurve.isAutoGenerated()  ? getConnection().createArrayOf("INTEGER", typeCurve.getAutoSourceWells()) : null);
			// The id fills the last placeholder because the WHERE clause comes after all 30 SET
			// columns.
			pstmt2.setInt(31, typeCurve.getTypeCurveId());
			pstmt2.execute();
			
		} catch (SQLException e) {
			logger.error("An Exception has ocurred in the [updateTypeCurve] method."	+ e.getMessage(), e);
		}
		return typeCurve.getTypeCurveId();
	}
	
	/**
	 * Delete Type Curve by id. Include Type Curve Detail.
	 * @param typeCurveId
	 * @return boolean
	 */
	public boolean deleteTypeCurveById(int typeCurveId){
		// Detail rows are deleted first, then the header, both matched by the same id; if the
		// second delete fails, the detail rows are already gone and false is returned.
		logger.info("===> Lower48:PostgressModel:deleteTypeCurve:" + typeCurveId + " <===");
		try {
			PreparedStatement pstmt = getConnection().prepareStatement("DELETE FROM type_curve_detail "
					+ "WHERE type_curve_id = ?");
			pstmt.setInt(1, typeCurveId);
			pstmt.execute();
			
			PreparedStatement pstmt2 = getConnection().prepareStatement("DELETE FROM type_curve "
					+ "WHERE type_curve_id = ?");
			pstmt2.setInt(1, typeCurveId);
			pstmt2.execute();
			
			return true;
		} catch (SQLException e) {
			logger.error("An Exception has ocurred in the [deleteTypeCurve] method."	+ e.getMessage(), e);
			return false;
		}
		
	}
	//</TODO> ------------------------------- TYPE_CURVE TABLE --------------------

	
	/**
	 * Return a Portfolio given a userId
	 * @param integer userId
	 * @return Portfolio
	 * @throws SQLException
	 */
	public Portfolio getPortfolioByUserId(int userId) throws SQLException {
		// Returns the first portfolio found for this user; without an ORDER BY, which one wins is
		// up to the database when the user has several.
		logger.info("===> Lower48:PostgressModel:getPortfolioByUserId:" + userId + " <===");
		Portfolio portfolio = null;
		try {
			PreparedStatement pstmt = getConnection().prepareStatement("select portfolio_id, user_id, portfolio_description from portfolios where user_id=?");
			pstmt.setInt(1, userId);
			ResultSet rs = pstmt.executeQuery();

			if (rs.next()) {
				portfolio = createPortfolio(rs);
			}
			rs.close();
			pstmt.close();
		} catch (SQLException e) {
			logger.error("An Exception has ocurred in the [getPortfolioByUserId] method: " + e.getMessage(), e);
		}
		return portfolio;
	}

	/**
	 * Resolves the owner through getUser, so each portfolio built here costs five extra queries.
	 */
	private Portfolio createPortfolio(ResultSet rs) throws SQLException {
		return new Portfolio(rs.getInt("portfolio_id"), getUser(rs.getInt("user_id")), rs.getString("portfolio_description"));
	}
	
	/**
	 * Returns one portfolio by id with its owner resolved, or null when no row matches.
	 */
	public Portfolio getPortfolio(int portfolioId) throws SQLException {
		logger.info("===> Lower48:PostgressModel:getPortfolio:" + portfolioId + " <===");
		Portfolio portfolio = null;
		try {
			PreparedStatement pstmt = getConnection().prepareStatement("select portfolio_id, user_id, portfolio_description from portfolios where portfolio_id=?");
			pstmt.setInt(1, portfolioId);
			ResultSet rs = pstmt.executeQuery();

			if (rs.next()) {
				portfolio = createPortfolio(rs);
			}
			rs.close();
			pstmt.close();
		} catch (SQLException e) {
			logger.error("An Exception has ocurred in the [getPortfolio] method: " + e.getMessage(), e);
		}
		return portfolio;
	}

	/**
	 * Returns the reserve type code row for this id, or null; fillWellEntity and
	 * createDrillingTarget call it once per object.
	 */
	public ReserveTypeCode getReserveTypeCodeById(int reserveTypeCodeId) throws SQLException {
		logger.info("===> Lower48:PostgressModel:getReserveTypeCodeById:" + reserveTypeCodeId + " <===");
		ReserveTypeCode reserveTypeCode = null;
		try {
			PreparedStatement pstmt = getConnection().prepareStatement("SELECT reserve_type_code, shortcode, description FROM public.reserve_type_code where reserve_type_code = ?");
			pstmt.setInt(1, reserveTypeCodeId);
			ResultSet rs = pstmt.executeQuery();

			if (rs.next()) {
				reserveTypeCode = new ReserveTypeCode(rs.getInt("reserve_type_code"), rs.getString("shortcode"), rs.getString("description"));
			}
			rs.close();
			pstmt.close();
		} catch (SQLException e) {
			logger.error("An Exception has ocurred in the [getReserveTypeCode] method: " + e.getMessage(), e);
		}
		return reserveTypeCode;
	}
	

	/**
	 * Returns the TransactionGroup with the given id, including its Portfolio
	 * @param transactionGroupId
	 * @return
	 * @throws SQLException
	 */
	public TransactionGroup getTransactionGroup(int transactionGroupId) throws SQLException {
		// The portfolio is filled in after construction through getPortfolio, which in turn
		// resolves the owning user.
		logger.info("===> Lower48:PostgressModel:getTransactionGroup:" + transactionGroupId + " <===");
		TransactionGroup transactionGroup = null;
		try {
			PreparedStatement pstmt = getConnection().prepareStatement("select transaction_group_id, portfolio_id, description from transaction_groups where transaction_group_id=?");
			pstmt.setInt(1, transactionGroupId);
			ResultSet rs = pstmt.executeQuery();

			if (rs.next()) {
				transactionGroup = new TransactionGroup(rs.getInt("transaction_group_id"), null, rs.getString("description"));
				transactionGroup.setPortfolio(getPortfolio(rs.getInt("portfolio_id")));
			}
			rs.close();
			pstmt.close();
		} catch (SQLException e) {
			logger.error("An Exception has ocurred in the [getTransactionGroup] method: " + e.getMessage(), e);
		}
		return transactionGroup;
	}

	/**
	 * Returns the Transaction Groups attached to a User
	 * @param userId
	 * @return List<TransactionGroup>
	 * @throws SQLException
	 */
	public List<TransactionGroup> getTransactionGroupByUserId(int userId) throws SQLException {
		// Returns every transaction group in the user's portfolios, each with its portfolio
		// re-read by id.
		logger.info("===> Lower48:PostgressModel:getTransactionGroupByUserId:" + userId + " <===");
		List<TransactionGroup> transactionGroups =  new ArrayList<TransactionGroup>();
		try {
			PreparedStatement pstmt = getConnection().prepareStatement("select tg.transaction_group_id, tg.portfolio_id, tg.description from transaction_groups tg "
					+ "join portfolios p on p.portfolio_id=tg.portfolio_id"
					+ " where p.user_id=?");
			pstmt.setInt(1, userId);
			ResultSet rs = pstmt.executeQuery();

			while (rs.next()) {
				TransactionGroup transactionGroup = new TransactionGroup(rs.getInt("transaction_group_id"), null, rs.getString("description"));
				transactionGroup.setPortfolio(getPortfolio(rs.getInt("portfolio_id")));
				transactionGroups.add(transactionGroup);
			}
			rs.close();
			pstmt.close();
		} catch (SQLException e) {
			logger.error("An Exception has ocurred in the [getTransactionGroupByUserId] method: " + e.getMessage(), e);
		}
		return transactionGroups;
	}

	

	public List<Transaction> getTransactionsByUserId(int userId) throws SQLException {
		// Returns the user's transactions reached either through a transaction group or directly
		// through a portfolio; UNION merges a transaction found both ways into one entry.
		logger.info("===> Lower48:PostgressModel:getTransactionsByUserId:" + userId + " <===");
		List<Transaction> transactions =  new ArrayList<Transaction>();
		try {
			PreparedStatement pstmt = getConnection().prepareStatement("select t.transaction_id, t.transaction_group_id, t.portfolio_id, t.wells, t.description from transactions t "
					+ "join transaction_groups tg on t.transaction_group_id=tg.transaction_group_id "
					+ "join portfolios p on p.portfolio_id=tg.portfolio_id "
					+ " where p.user_id=? "
					+ "union "
					+ "select t.transaction_id, t.transaction_group_id, t.portfolio_id, t.wells, t.description from transactions t "
					+ "join portfolios p on p.portfolio_id=t.portfolio_id where p.user_id=?");
			
			// Both branches of the union filter on the same user, so the id is bound to both
			// placeholders.
			pstmt.setInt(1, userId);
			pstmt.setInt(2, userId);
			Transaction transaction = null;
			ResultSet rs = pstmt.executeQuery();

			while (rs.next()) {
				transaction = new Transaction(rs.getInt("transaction_id"), null, null, null, rs.getString("description"));
				int portfolio = rs.getInt("portfolio_id");
				int transactionGroup = rs.getInt("transaction_group_id");
				Array wellArray = rs.getArray("wells");

				// getInt returns 0 for NULL, so the positive-id test treats a missing portfolio or
				// group link as absent and skips that lookup.
				if(portfolio > 0){
					transaction.setPortfolio(getPortfolio(portfolio));
				}
				if(transactionGroup > 0){
					transaction.setTransactionGroup(getTransactionGroup(transactionGroup));
				}
				// Each well id is loaded separately with getWellById, five queries apiece, so a
				// transaction listing 3 wells costs 15 queries; an id with no wells row adds a
				// null entry.
				if(wellArray != null){
					Integer[] wells = (Integer[])wellArray.getArray();
					List<Well>wellList = new ArrayList<Well>();
					for (int i=0;i<wells.length;i++){
						wellList.add(getWellById(wells[i]));
					}
					transaction.setWells(wellList);
				}
				transactions.add(transaction);
			}
			rs.close();
			pstmt.close();
		} catch (SQLException e) {
			logger.error("An Exception has ocurred in the [getTransactionsByUserId] method: " + e.getMessage(), e);
		}
		return transactions;
	}


	/**
	 * Returns a list of Transactions by attached to a TransactionGroup
	 * @param transactionGroupId
	 * @return
	 * @throws SQLException
	 */
	public List<Transaction> getTransactionsByTransactionGroupId(int transactionGroupId) throws SQLException {
		// Same row mapping as getTransactionsByUserId; since every row shares this group id,
		// getTransactionGroup runs once per transaction for the same group.
		logger.info("===> Lower48:PostgressModel:getTransactionsByTransactionGroupId:" + transactionGroupId + " <===");
		List<Transaction> transactions =  new ArrayList<Transaction>();
		try {
			PreparedStatement pstmt = getConnection().prepareStatement("select t.transaction_id, t.transaction_group_id, t.portfolio_id, t.wells, t.description from transactions t where transaction_group_id=?");
			pstmt.setInt(1, transactionGroupId);
			Transaction transaction = null;
			ResultSet rs = pstmt.executeQuery();

			while (rs.next()) {
				transaction = new Transaction(rs.getInt("transaction_id"), null, null, null, rs.getString("description"));
				int portfolio = rs.getInt("portfolio_id");
				int transactionGroup = rs.getInt("transaction_group_id");
				Array wellArray = rs.getArray("wells");

				if(portfolio > 0){
					transaction.setPortfolio(getPortfolio(portfolio));
				}
				if(transactionGroup > 0){
					transaction.setTransactionGroup(getTransactionGroup(transactionGroup));
				}
				if(wellArray != null){
					Integer[] wells = (Integer[])wellArray.getArray();
					List<Well>wellList = new ArrayList<Well>();
					for (int i=0;i<wells.length;i++){
						wellList.add(getWellById(wells[i]));
					}
					transaction.setWells(wellList);
				}
				transactions.add(transaction);
			}
			rs.close();
			pstmt.close();
		} catch (SQLException e) {
			logger.error("An Exception has ocurred in the [getTransactionsByTransactionGroupId] method: " + e.getMessage(), e);
		}
		return transactions;
	}
 
	/**
	 * Closes the shared connection; a later getConnection sees it closed and opens a new one, so
	 * the instance remains usable.
	 */
	public void destroy() {
		if (conn != null) {
			try {
				conn.close();
			} catch (SQLException e) {
				logger.info("An Exception has ocurred in =>destroy<= method: " + e.getMessage());
			}
		}
	}	
	
	
	/**
	 * Converts the latLong column, which must be a PostgreSQL point, into a two-element array of x
	 * then y. A NULL point leaves both elements null. new BigDecimal(double) keeps the binary
	 * value exactly, so 0.1 becomes 0.1000000000000000055511151231257827021181583404541015625.
	 */
	private BigDecimal[] getLatLong(Object obj) {
		logger.info("===> Lower48:PostgressModel:getLatLong (PG Point field). <===");
		BigDecimal[] returnValue = new BigDecimal[2];
		PGpoint point = (PGpoint) obj;
		if (point != null) {
			returnValue[0] = new BigDecimal(point.x);
			returnValue[1] = new BigDecimal(point.y);
		}
		return returnValue;
	}
	
	/**
	 * Turns a two-element array back into a point for inserts and updates; a wrong length or a
	 * null element gives null, so the all-null array getLatLong returns for a missing point
	 * round-trips to null. A null array throws NullPointerException.
	 */
	private PGpoint setLatLong(BigDecimal[] latLong) {
		if(latLong.length!=2) {
			logger.error("===> Could not set a PGpoint object. Size is not 2: (x,y) <===");
			return null;
		}
		if (latLong[0] == null || latLong[1] == null) return null;
		return new PGpoint(latLong[0].doubleValue(),latLong[1].doubleValue());
	}
	
	/**
	 * Inserts one well row and returns its generated id, or -1 after logging an error. Related
	 * objects are not written; only their ids, such as operator, state, drill type and reserve
	 * type code, are stored.
	 */
	public int createWell(Well well) {
		logger.info("===> Lower48:PostgressModel:createWell:" + well.getWellName() + " <===");
		int wellId = -1;
		try {
			// Lower-case column names here refer to the same columns the readers select in mixed
			// case, since PostgreSQL folds unquoted identifiers.
			PreparedStatement pstmt = getConnection().prepareStatement("INSERT INTO public.wells"
					+ "(api, name, intangiblepercentage, latlong, drillingcost, completioncost, recompletioncost, abandonmentcost, "
					+ "operatorid, country, state, basin, section, township, countyparish, measureddepth, trueverticaldepth, fluidtype, "
					+ "drilltype, upperperforation, lowerperforation, perforatedintervallength, horizontallength, selfcorrect, reservetypecode) "
					+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?) RETURNING well_id");
			
			pstmt.setInt(1, well.getApi());
			pstmt.setString(2,well.getWellName());
			pstmt.setBigDecimal(3,well.getIntangiblePercentage());
			pstmt.setObject(4,setLatLong(well.getLatLong()));
			pstmt.setBigDecimal(5,well.getDrillingCost());
			pstmt.setBigDecimal(6,well.getCompletionCost());
			pstmt.setBigDecimal(7,well.getRecompletionCost());
			pstmt.setBigDecimal(8,well.getAbandonmentCost());
			pstmt.setInt(9,well.getOperatorId());
			pstmt.setString(10,well.getCountry());
			pstmt.setInt(11,well.getStateId());
			pstmt.setString(12,well.getBasin());
			pstmt.setString(13,well.getSection());
			pstmt.setString(14,well.getTownship());
			pstmt.setString(15,well.getCountyParish());
			pstmt.setBigDecimal(16,well.getMeasuredDepth());
			pstmt.setBigDecimal(17,well.getTrueVerticalDepth());
			pstmt.setString(18,well.getFluidType());
			pstmt.setInt(19,well.getDrillTypeId());
			pstmt.setBigDecimal(20,well.getUpperPerforation());
			pstmt.setBigDecimal(21,well.getLowerPerforation());
			pstmt.setBigDecimal(22,well.getPerforatedIntervalLength());
			pstmt.setBigDecimal(23,well.getHorizontalLength());
			pstmt.setBoolean(24,well.isSelfCorrect());
			pstmt.setInt(25,well.getReserveTypecodeId());
			pstmt.execute();

			ResultSet rs = pstmt.getResultSet();
			rs.next();
			wellId = rs.getInt(1);
		} catch (SQLException e) {
			logger.error("An Exception has ocurred in the [createWell] method."	+ e.getMessage(), e);
		}
		return wellId;
	}
	
	/**
	 * Overwrites all 25 editable columns of the well with this id and returns that id whether or
	 * not the update succeeded.
	 */
	public int updateWell(Well well) {
		logger.info("===> Lower48:PostgressModel:updateWell:" + well.getWellId() + " <===");
		try {
			PreparedStatement pstmt = getConnection().prepareStatement("UPDATE public.wells SET api=?, name=?, "
					+ "intangiblepercentage=?, latlong=?, drillingcost=?, completioncost=?, recompletioncost=?, abandonmentcost=?, "
					+ "operatorid=?, country=?, state=?, basin=?, section=?, township=?, countyparish=?, measureddepth=?, "
					+ "trueverticaldepth=?, fluidtype=?, drilltype=?, upperperforation=?, lowerperforation=?, "
					+ "perforatedintervallength=?, horizontallength=?, selfcorrect=?, reservetypecode=? "
					+ "WHERE well_id=?");
			
			pstmt.setInt(1, well.getApi());
			pstmt.setString(2,well.getWellName());
			pstmt.setBigDecimal(3,well.getIntangiblePercentage());
			pstmt.setObject(4,setLatLong(well.getLatLong()));
			pstmt.setBigDecimal(5,well.getDrillingCost());
			pstmt.setBigDecimal(6,well.getCompletionCost());
			pstmt.setBigDecimal(7,well.getRecompletionCost());
			pstmt.setBigDecimal(8,well.getAbandonmentCost());
			pstmt.setInt(9,well.getOperatorId());
			pstmt.setString(10,well.getCountry());
			pstmt.setInt(11,well.getStateId());
			pstmt.setString(12,well.getBasin());
			pstmt.setString(13,well.getSection());
			pstmt.setString(14,well.getTownship());
			pstmt.setString(15,well.getCountyParish());
			pstmt.setBigDecimal(16,well.getMeasuredDepth());
			pstmt.setBigDecimal(17,well.getTrueVerticalDepth());
			pstmt.setString(18,well.getFluidType());
			pstmt.setInt(19,well.getDrillTypeId());
			pstmt.setBigDecimal(20,well.getUpperPerforation());
			pstmt.setBigDecimal(21,well.getLowerPerforation());
			pstmt.setBigDecimal(22,well.getPerforatedIntervalLength());
			pstmt.setBigDecimal(23,well.getHorizontalLength());
			pstmt.setBoolean(24,well.isSelfCorrect());
			pstmt.setInt(25,well.getReserveTypecodeId());
			pstmt.setInt(26,well.getWellId());
			pstmt.execute();
		} catch (SQLException e) {
			logger.error("An Exception has ocurred in the [updateWell] method."	+ e.getMessage(), e);
		}
		return well.getWellId();
	}
	
	
	/**
	 * Deletion is delegated to the database function sp_tg_delete_well, invoked through SELECT;
	 * true means only that the call raised no SQLException.
	 */
	public boolean deleteWellById(int wellId){
		logger.info("===> Lower48:PostgressModel:deleteWellById:" + wellId + " <===");
		try {
			PreparedStatement pstmt = getConnection().prepareStatement("SELECT public.sp_tg_delete_well(?)");
			pstmt.setInt(1, wellId);
			pstmt.execute();
			return true;
		} catch (SQLException e) {
			logger.error("An Exception has ocurred in the [deleteWellById] method."	+ e.getMessage(), e);
			return false;
		}
	}

	//</TODO> ------------------------------- WELL TABLE --------------------

	
	
	
	//<TODO> ------------------------------- DRILLING_TARGET TABLE --------------------
	
	public List<DrillingTarget> getDrillingTargetByWellId(int wellId, boolean withTC) throws SQLException {
		// Returns every drilling target of a well ordered by id; each one loads its formation,
		// well, reserve type code and parent targets, and also its type curve when withTC is set.
		logger.info("===> Lower48:PostgressModel:getDrillingTargetByWellId:" + wellId + " <===");
		List<DrillingTarget> drillingTargetList = new ArrayList<DrillingTarget>();
		DrillingTarget drillingTarget = null;
		try {
			PreparedStatement pstmt = getConnection().prepareStatement("SELECT drilling_target_id, type_curve_id, formationid, well_id, parents, reserve_type_code, type_curve_percentage FROM public.drilling_target WHERE well_id=? order by drilling_target_id");
			pstmt.setInt(1, wellId);
			logger.info("Querying DrillingTarget by this Well: " + wellId);
			ResultSet rs = pstmt.executeQuery();

			while (rs.next()) {
				drillingTarget = createDrillingTarget(rs, withTC);
				drillingTargetList.add(drillingTarget);
			}
			rs.close();
			pstmt.close();
		} catch (SQLException e) {
			logger.info("An Exception has ocurred in the [DatabaseBeanPg.getDrillingTargetByWellId] method: " + e.getMessage(), e);
		}
		return drillingTargetList;
	}
	
	/**
	 * Returns one drilling target or null; fillDrillingTargetParents calls this for each parent
	 * id, which makes parent loading recursive.
	 */
	public DrillingTarget getDrillingTargetById(int drillingTargetId, boolean withTC) throws SQLException {
		logger.info("===> Lower48:PostgressModel:getDrillingTargetById:" + drillingTargetId + " <===");
		DrillingTarget drillingTarget = null;
		try {
			PreparedStatement pstmt = getConnection().prepareStatement("SELECT drilling_target_id, type_curve_id, formationid, well_id, parents, reserve_type_code, type_curve_percentage FROM public.drilling_target WHERE drilling_target_id=? order by drilling_target_id");
			pstmt.setInt(1, drillingTargetId);
			logger.info("Querying DrillingTarget by Id: " + drillingTargetId);
			ResultSet rs = pstmt.executeQuery();

			if (rs.next()) {
				drillingTarget = createDrillingTarget(rs, withTC);
			}
			rs.close();
			pstmt.close();
		} catch (SQLException e) {
			logger.info("An Exception has ocurred in the [DatabaseBeanPg.getDrillingTargetById] method: " + e.getMessage(), e);
		}
		return drillingTarget;
	}
	
	/**
	 * Unboxes a SQL integer array into int[], returning null for a NULL array; each element must
	 * be non-null because unboxing a null throws NullPointerException.
	 */
	private int[] convertArrayToInt(Array sqlArray) throws SQLException{
		int [] ints = null;
		logger.info("===> Lower48:PostgressModel:convertArrayToInt. <===");
		
		if(sqlArray!=null){
			Integer[] integerArray = (Integer[])sqlArray.getArray();
			ints = new int[integerArray.length];
			for(int i=0;i<integerArray.length;i++){
				ints[i]=integerArray[i];
			}
			return ints;
		}
		else return null;
	}
	
	/**
	 * Loads each parent id as a full target, in array order, and each parent loads its own parents
	 * in turn, so the parent links must contain no cycle; an id with no row adds null.
	 */
	private List<DrillingTarget> fillDrillingTargetParents(Array parents, boolean withTC) throws SQLException{
		logger.info("===> Lower48:PostgressModel:fillDrillingTargetParents. <===");
		if(parents != null){
			Integer[] parentsArray = (Integer[])parents.getArray();
			List<DrillingTarget> parentsList = new ArrayList<DrillingTarget>();
			for(int i=0;i<parentsArray.length;i++){
				parentsList.add(getDrillingTargetById(parentsArray[i], withTC));
			}
			return parentsList;
		}
		else return null;
	}
	
	/**
	 * Loads every drilling target without type curves; parents are still loaded recursively, also
	 * without type curves.
	 */
	public List<DrillingTarget> getDrillingTargetList() throws SQLException {
		logger.info("===> Lower48:PostgressModel:getDrillingTargetList. <===");
		ArrayList<DrillingTarget> drillingTargets = new ArrayList<DrillingTarget>();
		try {
			PreparedStatement pstmt = getConnection().prepareStatement("SELECT drilling_target_id, type_curve_id, formationid, well_id, parents, reserve_type_code, type_curve_percentage FROM public.drilling_target  order by drilling_target_id");
			ResultSet rs = pstmt.executeQuery();
	
			while (rs.next()) {
				DrillingTarget drillingTargetTemp = createDrillingTarget(rs, false);
				drillingTargets.add(drillingTargetTemp);
			}
			rs.close();
			pstmt.close();
		} catch (SQLException e) {
			logger.info("An Exception has ocurred in the [DatabaseBeanPg.getDrillingTargetList] method: " + e.getMessage(), e);
		}
		return drillingTargets;
	}

	/**
	 * Builds a target from one row; the parents array is read twice, once to load parent objects
	 * and once to store the raw ids.
	 */
	private DrillingTarget createDrillingTarget(ResultSet rs, boolean withTC) throws SQLException {
		DrillingTarget drillingTarget = new DrillingTarget(	rs.getInt("drilling_target_id"),
				null,
				getFormationById(rs.getInt("formationid")), 
				getWellById(rs.getInt("well_id")),
				fillDrillingTargetParents(rs.getArray("parents"), withTC),
				getReserveTypeCodeById(rs.getInt("reserve_type_code")),
				rs.getDouble("type_curve_percentage"));
		// The type curve and its id are set only when withTC is true; otherwise neither is filled
		// in here.
		if(withTC) {
			drillingTarget.setTypeCurve(getTypeCurveById(rs.getInt("type_curve_id")));
			drillingTarget.setTypeCurveId(rs.getInt("type_curve_id"));
		}
		
		drillingTarget.setFormationId(rs.getInt("formationid"));
		drillingTarget.setWellId(rs.getInt("well_id"));
		drillingTarget.setParentIds(convertArrayToInt(rs.getArray("parents")));
		drillingTarget.setReserveTypeCodeId(rs.getInt("reserve_type_code"));
		
		return drillingTarget;
	}
	
	/**
	 * Inserts a drilling target and returns its generated id, or -1; a null parent id array is
	 * stored as an empty array, not NULL.
	 */
	public int createDrillingTarget(DrillingTarget drillingTarget) {
		logger.info("===> Lower48:PostgressModel:createDrillingTarget with TypeCurvePercentage:" + drillingTarget.getTypeCurvePercentage() + " <===");
		int drillingTargetId = -1;
		try {
			PreparedStatement pstmt = getConnection().prepareStatement("INSERT INTO public.drilling_target"
					+ "(type_curve_id, formationid, well_id, parents, reserve_type_code, type_curve_percentage) "
					+ "VALUES (?, ?, ?, ?, ?, ?) RETURNING drilling_target_id");
			pstmt.setInt(1, drillingTarget.getTypeCurveId());
			pstmt.setInt(2, drillingTarget.getFormationId());
			pstmt.setInt(3, drillingTarget.getWellId());
			// int4 is the PostgreSQL name for a four-byte integer element type.
			pstmt.setArray(4, getConnection().createArrayOf("int4",convertIntToInteger(drillingTarget.getParentIds())));
			pstmt.setInt(5, drillingTarget.getReserveTypeCodeId());
			pstmt.setDouble(6, drillingTarget.getTypeCurvePercentage());
			pstmt.execute();
			ResultSet rs = pstmt.getResultSet();
			rs.next();
			drillingTargetId = rs.getInt(1);
		} catch (SQLException e) {
			logger.error("An Exception has ocurred in the [createDrillingTarget] method."	+ e.getMessage(), e);
		}
		return drillingTargetId;
	}
	
	/**
	 * Boxes int values for createArrayOf, for example {3, 7} becomes Integer[]{3, 7}; null becomes
	 * an empty array.
	 */
	private Integer[] convertIntToInteger(int[] values){
	    return values == null ? new Integer[0] : Arrays.stream(values).boxed().toArray( Integer[]::new );
	}
	
	/**
	 * Overwrites every column of the target with this id, replacing the whole parents array, and
	 * returns that id whether or not the update succeeded.
	 */
	public int  updateDrillingTarget(DrillingTarget drillingTarget) {
		logger.info("===> Lower48:PostgressModel:updateDrillingTarget:" + drillingTarget.getDrillingTargetId() + " <===");
		try {
			PreparedStatement pstmt = getConnection().prepareStatement("UPDATE public.drilling_target SET type_curve_id=?, "
					+ "formationid=?, well_id=?, parents=?, reserve_type_code=?, type_curve_percentage=? WHERE drilling_target_id=?");
			pstmt.setInt(1, drillingTarget.getTypeCurveId());
			pstmt.setInt(2, drillingTarget.getFormationId());
			pstmt.setInt(3, drillingTarget.getWellId());
			pstmt.setArray(4, getConnection().createArrayOf("int4",convertIntToInteger(drillingTarget.getParentIds())));
			pstmt.setInt(5, drillingTarget.getReserveTypeCodeId());
			pstmt.setDouble(6, drillingTarget.getTypeCurvePercentage());
			pstmt.setInt(7, drillingTarget.getDrillingTargetId());
			pstmt.execute();
		} catch (SQLException e) {
			logger.error("An Exception has ocurred in the [updateDrillingTarget] method."	+ e.getMessage(), e);
		}
		return drillingTarget.getDrillingTargetId();
	}
	
	/**
	 * Deletes only this row; other targets that list the id in parents keep it, and
	 * fillDrillingTargetParents then adds a null for it.
	 */
	public boolean deleteDrillingTargetById(int drillingTargetId){
		logger.info("===> Lower48:deleteDrillingTargetById:" + drillingTargetId + " <===");
		try{
			PreparedStatement pstmt = getConnection().prepareStatement("DELETE FROM public.drilling_target WHERE drilling_target_id=?");
			pstmt.setInt(1, drillingTargetId);
			pstmt.execute();
			return true;
		}
		catch(SQLException e){
			logger.error("An Exception has ocurred in the [deleteDrillingTargetById] method."	+ e.getMessage(), e);
			return false;
		}
	}

	//</TODO> ------------------------------- DRILLING_TARGET TABLE --------------------
	
	
	///////////////////////////// OPERATOR TABLE ///////////////////////////////
	
	public int createOperator(Operator operator) throws SQLException{
		// Inserts an operator and returns the generated operatorid, or -1 after logging an error.
		logger.info("===> Lower48:PostgressModel:createOperator with alias:" + operator.getAlias() + " <===");
		int operatorId = -1;
		try {
			PreparedStatement pstmt = getConnection().prepareStatement("INSERT INTO public.operator"
					+ "(reportedoperator, alias) "
					+ "VALUES (?, ?) RETURNING operatorid");
			pstmt.setString(1, operator.getReportedOperator());
			pstmt.setString(2, operator.getAlias());
			pstmt.execute();
			ResultSet rs = pstmt.getResultSet();
			rs.next();
			operatorId = rs.getInt(1);
		} catch (SQLException e) {
			logger.error("An Exception has ocurred in the [createOperator] method."	+ e.getMessage(), e);
		}
		return operatorId;
	}
	
	/**
	 * Rewrites both text columns of the operator with this id and returns that id regardless of
	 * the outcome.
	 */
	public int updateOperator(Operator operator) throws SQLException{
		logger.info("===> Lower48:PostgressModel:updateOperator:" + operator.getOperatorId() + " <===");
		try {
			PreparedStatement pstmt = getConnection().prepareStatement("UPDATE public.operator SET reportedoperator=?, alias=? WHERE operatorid=?");
			pstmt.setString(1, operator.getReportedOperator());
			pstmt.setString(2, operator.getAlias());
			pstmt.setInt(3, operator.getOperatorId());
			pstmt.execute();
		} catch (SQLException e) {
			logger.error("An Exception has ocurred in the [updateOperator] method."	+ e.getMessage(), e);
		}
		return operator.getOperatorId();
	}

	
	/**
	 * Returns true when the DELETE ran without a SQLException, including when no row matched the
	 * id.
	 */
	public boolean deleteOperatorById(int operatorId){
		logger.info("===> Lower48:PostgressModel:deleteOperator:" + operatorId + " <===");
		try{
			PreparedStatement pstmt = getConnection().prepareStatement("DELETE FROM public.operator "
					+ "WHERE operatorid=?");
			pstmt.setInt(1, operatorId);
			pstmt.execute();
			return true;
		}
		catch(SQLException e){
			logger.error("An Exception has ocurred in the [deleteOperator] method."	+ e.getMessage(), e);
			return false;
		}
	}
	
	/**
	 * Returns the operator for this id or null; fillWellEntity calls it once per well.
	 */
	public Operator getOperatorById(int operatorId) throws SQLException{
		logger.info("===> Lower48:PostgressModel:getOperatorById:" + operatorId + " <===");
		Operator operator = null;
		try {
			PreparedStatement pstmt = getConnection().prepareStatement("SELECT operatorid, reportedoperator, alias FROM public.operator WHERE operatorid=?");
			pstmt.setInt(1, operatorId);
			logger.info("Querying Operator with id: " + operatorId);
			ResultSet rs = pstmt.executeQuery();

			if (rs.next()) {
				operator = new Operator(rs.getInt("operatorid"), rs.getString("reportedoperator"), rs.getString("alias"));
			}
			rs.close();
			pstmt.close();
		} catch (SQLException e) {
			logger.info("An Exception has ocurred in the [getOperatorById] method: " + e.getMessage(), e);
		}
		return operator;
	}
	
	/**
	 * Returns every operator in database order.
	 */
	public List<Operator> getOperatorList() throws SQLException{
		logger.info("===> Lower48:PostgressModel:getOperatorList. <===");
		ArrayList<Operator> operators = new ArrayList<Operator>();
		try{
			PreparedStatement pstmt = getConnection().prepareStatement("SELECT operatorid, reportedoperator, alias FROM public.operator ");
			ResultSet rs =  pstmt.executeQuery();

			while(rs.next()){
				Operator operatorTemp = new Operator(rs.getInt("operatorid"), rs.getString("reportedoperator"), rs.getString("alias"));
				operators.add(operatorTemp);
		}
			rs.close();
			pstmt.close();
	}catch(SQLException e){
		logger.info("An Exception has ocurred in the [PostgressModel:getOperatorList] method: " + e.getMessage(), e);
	}
	return operators;
}

	/////////////////////////// END:OPERATOR ///////////////////////////////////
	
	///////////////////////////// STATE TABLE ///////////////////////////////
	public List<State> getStateList(){
		// Same column-to-constructor mapping as getStateById: state_name before state_code.
		logger.info("===> Lower48:PostgressModel:getStateList <===");
		ArrayList<State> states = new ArrayList<State>();
		State stateTemp = null;
		try{
			PreparedStatement pstmt = getConnection().prepareStatement("SELECT state_id, state_code, state_name from public.states");
			ResultSet rs =  pstmt.executeQuery();
			
			while(rs.next()){
				stateTemp = new State(rs.getInt(1),rs.getString(3), rs.getString(2));
				states.add(stateTemp);
			}
			rs.close();
			pstmt.close();
	}catch(SQLException e){
		logger.info("An Exception has ocurred in the [getStates] method: " + e.getMessage(), e);
	}
	return states;
}
	/////////////////////////// END: STATE TABLE ///////////////////////////////
	
	///////////////////////////// DRILL_EVENT_TYPE TABLE ///////////////////////////////
	public List<DrillEventType> getDrillEventTypeList(){
		// Returns every drilling event type in database order.
		logger.info("===> Lower48:PostgressModel:getDrillEventTypeList <===");
		ArrayList<DrillEventType> drillEventTypes = new ArrayList<DrillEventType>();
		DrillEventType drillEventTypeTemp = null;
		try{
			PreparedStatement pstmt = getConnection().prepareStatement("SELECT drilling_event_type, description "
					+ "FROM public.drilling_event_types");
			ResultSet rs =  pstmt.executeQuery();
			
			while(rs.next()){
				drillEventTypeTemp = new DrillEventType(rs.getInt("drilling_event_type"), rs.getString("description"));
				drillEventTypes.add(drillEventTypeTemp);
			}
			rs.close();
			pstmt.close();
	}catch(SQLException e){
		logger.info("An Exception has ocurred in the [getDrillEventTypes] method: " + e.getMessage(), e);
	}
	return drillEventTypes;
}
	/////////////////////////// END:DRILL_EVENT_TYPE TABLE ///////////////////////////////

	public int addParentToTarget(int targetId, int parentTargetId) throws SQLException {
		// Appends one parent id; duplicates are kept, so appending 4 to {4} gives {4, 4}, and a
		// NULL array becomes {4}. Returns targetId whether or not the update succeeded.
		logger.info("===> Lower48:PostgressModel:addParentToTarget, id:" + parentTargetId + " into this TargetId:" + targetId + " <===");
		try {
			PreparedStatement pstmt = getConnection().prepareStatement("UPDATE drilling_target "
					+ "SET parents = array_append(parents, ?) where drilling_target_id = ?");
			pstmt.setInt(1, parentTargetId);
			pstmt.setInt(2, targetId);
			pstmt.execute();
		} catch (SQLException e) {
			logger.error("An Exception has ocurred in the [addParentToTarget] method."	+ e.getMessage(), e);
		}
		return targetId;
	}
	
	public void updateParentsOfTarget(int targetId, int[] parentIds) throws SQLException {
		// Concatenating parentIds logs the array's default toString, a type-and-hash string, not
		// the ids.
		logger.info("===> Lower48:PostgressModel:updateParentsOfTarget: with these parents:" + parentIds + ". Into this TargetId:" + targetId + " <===");
		try {
			PreparedStatement pstmt = getConnection().prepareStatement("UPDATE drilling_target "
					+ "SET parents = ? where drilling_target_id = ?");
			// Replaces the whole parents array; null parentIds are stored as an empty array.
			pstmt.setArray(1, getConnection().createArrayOf("int4",convertIntToInteger(parentIds)));
			pstmt.setInt(2, targetId);
			pstmt.execute();
		} catch (SQLException e) {
			logger.error("An Exception has ocurred in the [updateOperator] method."	+ e.getMessage(), e);
		}
	}
	
	/**
	 * array_remove drops every occurrence of the id, so removing 4 from {4, 7, 4} leaves {7}; true
	 * means only that no SQLException occurred.
	 */
	public boolean removeParentOfTarget(int targetId, int parentTargetId){
		logger.info("===> Lower48:PostgressModel:removeParentOfTarget: remove this parent:" + parentTargetId + ". Of this TargetId:" + targetId + " <===");
		try {
			PreparedStatement pstmt = getConnection().prepareStatement("UPDATE drilling_target "
					+ "SET parents = array_remove(parents, ?) where drilling_target_id = ?");
			pstmt.setInt(1, parentTargetId);
			pstmt.setInt(2, targetId);
			pstmt.execute();
			return true;
		} catch (SQLException e) {
			logger.error("An Exception has ocurred in the [removeParentOfTarget] method."	+ e.getMessage(), e);
			return false;
		}
	}
	
	
}
