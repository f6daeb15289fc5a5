/*
 * Calls Lower48Service methods directly, on a service and database reset by
 * Lower48Database.freshService before each test. It checks the JSON or text answers and the rows
 * left behind, read back with query. Helpers build users, wells, type curves and a portfolio
 * ownership graph whose fixed arguments point at the seeded reference rows with id 1 or 2.
 * Expected ids and names therefore follow from insertion order in an otherwise empty database.
 * Failures are checked by the answer's type field being error; most successful edits answer with a
 * message field of true.
 */
package com.jalnevel.services.ws.impl;

import static com.jalnevel.services.ws.impl.Lower48Database.json;
import static com.jalnevel.services.ws.impl.Lower48Database.query;
import static com.jalnevel.services.ws.impl.Lower48Database.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonNode;
import org.junit.Before;
import org.junit.Test;

/**
 * What Lower48Service does, each endpoint through the service as the bundle wires it, on rows the test inserts.
 */
public class Lower48ServiceTest {

	private Lower48Service service;

	@Before
	public void setUp() throws Exception {
		service = Lower48Database.freshService();
	}

	/**
	 * Corporation 1, state 1 (Texas) and plan 1 (Gold) are the seeded rows; the street, number,
	 * city and zipcode become a new address row.
	 */
	private int addUser() {
		return service.addUser("Mr", "John", "Smith", "ACC-1", "john@example.com", "secret", "Geologist", 1,
				"100 Main St", "4B", "Midland", 1, "79701", 1);
	}

	/**
	 * The answer is the new id as text with surrounding whitespace, so it is trimmed before
	 * parsing. Operator, state, drill type and reserve code all use the seeded id 1.
	 */
	private int addWell(String name) {
		return Integer.parseInt(service.addWell(42501, name, new BigDecimal("0.75"), latLong("31.5", "-102.25"),
				new BigDecimal("4000000"), new BigDecimal("3000000"), new BigDecimal("500000"), new BigDecimal("100000"),
				1, "USA", 1, "Permian", "12", "T2S", "Midland", new BigDecimal("18000"), new BigDecimal("9000"), "Oil", 1,
				new BigDecimal("9100"), new BigDecimal("18000"), new BigDecimal("8900"), new BigDecimal("10000"), true, 1).trim());
	}

	/**
	 * Every field differs from addWell, and the caller picks stateId, so a test can move the well
	 * to New Mexico with 2.
	 */
	private String editWell(int wellId, String name, int stateId) {
		return service.editWell(wellId, 42502, name, new BigDecimal("0.5"), latLong("31.5", "-102.25"),
				new BigDecimal("1"), new BigDecimal("2"), new BigDecimal("3"), new BigDecimal("4"), 1, "USA", stateId,
				"Delaware", "7", "T3S", "Reeves", new BigDecimal("19000"), new BigDecimal("9500"), "Gas", 1,
				new BigDecimal("9600"), new BigDecimal("19000"), new BigDecimal("9400"), new BigDecimal("10500"), false, 1);
	}

	/**
	 * Latitude comes first, then longitude, matching the order of the stored point.
	 */
	private static BigDecimal[] latLong(String lat, String lon) {
		return new BigDecimal[] { new BigDecimal(lat), new BigDecimal(lon) };
	}

	/**
	 * The three flags choose whether gas, oil or water is derived from another stream. The ratio
	 * list is passed unsorted, and the tests expect it stored in ascending order.
	 */
	private int addTypeCurve(String name, boolean gor, boolean gorOgr, boolean waterCut) {
		return Integer.parseInt(service.addTypeCurve(name, 1, 1, waterCut, 0, false, 30, 2000, 1000, 500,
				0.8, 0.7, 0.6, 1.1, 1.2, 0.9, 0.1, 0.1, 0.1, gor, gorOgr, 1000, 3000, 1, 20, 60, 1, 0.08,
				"30,10,20", 0, null).trim());
	}

	/**
	 * The ratio flags go gorOgr first here and gor first in addTypeCurve; the edit test expects
	 * both calls to yield the same curves. "40,5" is expected back as {5,40}.
	 */
	private String editTypeCurve(int typeCurveId, String name, boolean gor, boolean gorOgr, boolean waterCut) {
		return service.editTypeCurve(typeCurveId, name, 1, 1, waterCut, 0, 30, 2000, 1000, 500,
				0.8, 0.7, 0.6, 1.1, 1.2, 0.9, 0.1, 0.1, 0.1, gorOgr, gor, 1000, 3000, 1, 20, 60, 1, 0.08,
				"40,5", 0, null);
	}

	/**
	 * Names are collected in answer order, so the list assertions also check how the service
	 * orders wells.
	 */
	private static List<String> wellNames(String wellsJson) throws Exception {
		List<String> names = new ArrayList<String>();
		for (JsonNode well : json(wellsJson)) {
			names.add(well.get("wellName").asText());
		}
		return names;
	}

	private static String message(String answer) throws Exception {
		return json(answer).get("message").asText();
	}

	private static String type(String answer) throws Exception {
		return json(answer).get("type").asText();
	}

	/**
	 * John owns portfolio 1 with transaction 1 (group 1: wells A and B) and transaction 2 (direct: well C);
	 * Ann owns portfolio 2 with transaction 3 (direct: well D).
	 */
	private void addOwnership() throws Exception {
		// The four wells get ids in the order A, B, C, D, and the directly inserted users get ids
		// 1 and 2.
		int a = addWell("A"), b = addWell("B"), c = addWell("C"), d = addWell("D");
		// Each wells value is a PostgreSQL array literal built from the ids. Transaction 1 reaches
		// portfolio 1 only through its group, while transactions 2 and 3 name their portfolio
		// directly.
		sql("INSERT INTO users (first_name, last_name) VALUES ('John', 'Smith'), ('Ann', 'Lee');"
				+ "INSERT INTO portfolios (user_id, portfolio_description) VALUES (1, 'John portfolio'), (2, 'Ann portfolio');"
				+ "INSERT INTO transaction_groups (portfolio_id, description) VALUES (1, 'Midland deals');"
				+ "INSERT INTO transactions (transaction_group_id, portfolio_id, wells, description) VALUES "
				+ "(1, NULL, '{" + a + "," + b + "}', 'Grouped'), (NULL, 1, '{" + c + "}', 'Direct'), "
				+ "(NULL, 2, '{" + d + "}', 'Ann direct')");
	}

	// ---------------- Users ----------------

	@Test
	public void listsUsersWithAddressCorporationAndPlan() throws Exception {
		addUser();
		// The nested address, state, corporation and plan objects are resolved from the seeded
		// rows with id 1.
		JsonNode user = json(service.getUsers()).get(0);
		assertEquals("John", user.get("firstName").asText());
		assertEquals("Texas", user.get("address").get("state").get("stateName").asText());
		assertEquals("Lone Star Energy", user.get("corporation").get("corporationName").asText());
		assertEquals("Gold", user.get("plan").get("description").asText());
	}

	@Test
	public void addsAUserAfterItsAddress() throws Exception {
		int userId = addUser();
		assertTrue(userId > 0);
		// The join shows the user row points at a newly created address holding the street passed
		// in.
		assertEquals("100 Main St", query("SELECT a.address FROM users u JOIN addresses a ON a.address_id = u.address_id WHERE u.user_id = " + userId));
	}

	@Test
	public void addsAnAddress() throws Exception {
		// The apartment number is left null.
		int addressId = service.addAddress("1 Oil Rd", null, "Odessa", 1, "79761");
		assertEquals("Odessa", query("SELECT city FROM addresses WHERE address_id = " + addressId));
	}

	@Test
	public void findsAUserById() {
		int userId = addUser();
		assertTrue(service.getUserById(userId).contains("firstName=John"));
	}

	@Test
	public void findsAUserByName() {
		int userId = addUser();
		assertTrue(service.getUserByName("John", "Smith").contains("userId=" + userId));
	}

	@Test
	public void givesTheBillingInformationOfAUserByName() throws Exception {
		addUser();
		// The plan is found from the user's first and last name; the cost of 99.50 and discount of
		// 10.00 come from the seeded Gold plan.
		JsonNode plan = json(service.getBillingInfoByUser("John", "Smith"));
		assertEquals("Gold", plan.get("description").asText());
		assertEquals(99.5, plan.get("cost").asDouble(), 0);
		assertEquals(10, plan.get("discount").asDouble(), 0);
	}

	@Test
	public void givesTheBillingInformationOfAUserByIdAndRefusesAnUnknownUser() throws Exception {
		int userId = addUser();
		assertEquals("Gold", json(service.getBillingInfoByUserId(String.valueOf(userId))).get("description").asText());
		// On a fresh database userId + 1 matches no user, and an unknown name also yields an error
		// answer rather than an empty plan.
		assertEquals("error", type(service.getBillingInfoByUserId(String.valueOf(userId + 1))));
		assertEquals("error", type(service.getBillingInfoByUser("John", "Nobody")));
	}

	@Test
	public void listsCorporations() throws Exception {
		assertEquals("Lone Star Energy", json(service.getCorporations()).get(0).get("corporationName").asText());
	}

	@Test
	public void listsSubscriptionPlans() throws Exception {
		assertEquals(99.5, json(service.getSubscriptionPlans()).get(0).get("cost").asDouble(), 0);
	}

	@Test
	public void listsDatafeedProvidersAllAndOfAUser() throws Exception {
		// User 1 is linked to provider 3 before provider 2.
		sql("INSERT INTO datafeed_providers (name) VALUES ('DrillingInfo'), ('FracFocus'), ('State Commission');"
				+ "INSERT INTO user_datafeed_providers (user_id, datafeed_provider_id) VALUES (1, 3), (1, 2), (2, 1)");
		assertEquals(3, json(service.getDatafeedProviders()).size());
		JsonNode mine = json(service.getDatafeedProvidersByUserId("1"));
		assertEquals(2, mine.size());
		// The answer lists FracFocus (id 2) before State Commission (id 3), which is not the order
		// the links were inserted.
		assertEquals("FracFocus", mine.get(0).get("name").asText());
		assertEquals("State Commission", mine.get(1).get("name").asText());
	}

	// ---------------- Wells ----------------

	@Test
	public void addsAndGetsAWell() throws Exception {
		// latLong comes back as an array with latitude first; the operator alias and reserve short
		// code come from the seeded rows.
		JsonNode well = json(service.getWellById(addWell("Smith 1H")));
		assertEquals("Smith 1H", well.get("wellName").asText());
		assertEquals(31.5, well.get("latLong").get(0).asDouble(), 0);
		assertEquals("POC", well.get("operator").get("alias").asText());
		assertEquals("PDP", well.get("reserveTypecode").get("shortCode").asText());
	}

	@Test
	public void editsAWellAndRefusesAnUnknownOne() throws Exception {
		int wellId = addWell("Smith 1H");
		// State 2 is New Mexico, so the later check shows the state reference was replaced.
		assertEquals("true", message(editWell(wellId, "Smith 2H", 2)));
		JsonNode well = json(service.getWellById(wellId));
		assertEquals("Smith 2H", well.get("wellName").asText());
		assertEquals("New Mexico", well.get("state").get("stateName").asText());
		// wellId + 1 names no well, and the edit answers with an error.
		assertEquals("error", type(editWell(wellId + 1, "Nobody", 1)));
	}

	@Test
	public void movesAWell() throws Exception {
		int wellId = addWell("Smith 1H");
		// The new point is read back from the table in PostgreSQL's text form.
		assertEquals("true", message(service.editWellLocation(wellId, latLong("32", "-103"))));
		assertEquals("(32,-103)", query("SELECT latlong::text FROM wells WHERE well_id = " + wellId));
	}

	@Test
	public void clonesAWellWithItsDrillingTargets() throws Exception {
		int wellId = addWell("Smith 1H");
		// The second argument 1 puts the target in Wolfcamp A, with the new type curve at 50.
		service.addDrillingTarget(addTypeCurve("Wolfcamp", false, false, false), 1, wellId, new int[0], 1, 50);
		// The clone's name is the original's with " Cloned" appended.
		int cloneId = Integer.parseInt(service.cloneWell(wellId).trim());
		assertEquals("Smith 1H Cloned", json(service.getWellById(cloneId)).get("wellName").asText());
		JsonNode targets = json(service.getDrillingTargetByWellId(cloneId));
		assertEquals(1, targets.size());
		assertEquals("Wolfcamp", targets.get(0).get("typeCurve").get("name").asText());
		// Clears latlong and parents on every row, then clones again; the clone is still expected
		// to carry the one target.
		sql("UPDATE wells SET latlong = NULL; UPDATE drilling_target SET parents = NULL");
		assertEquals(1, json(service.getDrillingTargetByWellId(Integer.parseInt(service.cloneWell(wellId).trim()))).size());
	}

	@Test
	public void deletesAWellWithItsTargetsAndTransactionEntries() throws Exception {
		int kept = addWell("A"), deleted = addWell("B");
		service.addDrillingTarget(0, 1, deleted, new int[0], 1, 100);
		sql("INSERT INTO transactions (wells, description) VALUES ('{" + kept + "," + deleted + "}', 'Deal')");
		assertEquals("true", service.deleteWell(deleted).trim());
		// Only the deleted id is removed from the transaction's wells array, and the kept id
		// stays.
		assertEquals("{" + kept + "}", query("SELECT wells::text FROM transactions"));
		// The deleted well's drilling target is gone as well.
		assertEquals("0", query("SELECT count(*) FROM drilling_target"));
		assertEquals(List.of("A"), wellNames(service.getWells()));
	}

	@Test
	public void listsWells() throws Exception {
		addWell("A");
		addWell("B");
		assertEquals(List.of("A", "B"), wellNames(service.getWells()));
	}

	@Test
	public void findsWellsFromAListOfIds() throws Exception {
		int a = addWell("A"), b = addWell("B"), c = addWell("C");
		// The ids come out of order and with a space after the comma; the answer is still A then
		// C.
		assertEquals(List.of("A", "C"), wellNames(service.getWellList(c + ", " + a)));
		assertEquals(List.of("B"), wellNames(service.getWellList(String.valueOf(b))));
	}

	@Test
	public void findsWellsOfAUserThroughGroupsElseThroughTransactions() throws Exception {
		addOwnership();
		// Copies of transactions 1 and 3, so each well appears in two transactions; the expected
		// lists show no repeats.
		sql("INSERT INTO transactions (transaction_group_id, portfolio_id, wells, description) "
				+ "SELECT transaction_group_id, portfolio_id, wells, 'Again' FROM transactions WHERE transaction_id IN (1, 3)");
		// User 1 has a transaction group and gets only its wells, A and B, not the directly held
		// C. User 2 has no group and gets D from the direct transaction.
		assertEquals(List.of("A", "B"), wellNames(service.getWellsByUserId(1)));
		assertEquals(List.of("D"), wellNames(service.getWellsByUserId(2)));
	}

	@Test
	public void findsWellsOfAFormationAllOrWithMoreThanFiveProductionRecords() throws Exception {
		int a = addWell("A"), b = addWell("B");
		// Well A gets one target in formation 1 and well B gets two.
		service.addDrillingTarget(0, 1, a, new int[0], 1, 100);
		service.addDrillingTarget(0, 1, b, new int[0], 1, 100);
		service.addDrillingTarget(0, 1, b, new int[0], 1, 100);
		// A gets six production rows and B five, so only A passes the more-than-five filter.
		sql("INSERT INTO well_production (well_id) SELECT " + a + " FROM generate_series(1, 6);"
				+ "INSERT INTO well_production (well_id) SELECT " + b + " FROM generate_series(1, 5)");
		// Flag 0 lists every well in the formation, and B appears once despite its two targets.
		assertEquals(List.of("A", "B"), wellNames(service.getWellsByFormationId(1, 0)));
		assertEquals(List.of("A"), wellNames(service.getWellsByFormationId(1, 1)));
		// Formation 2 has no targets, so the answer is an empty array.
		assertEquals(List.of(), wellNames(service.getWellsByFormationId(2, 0)));
	}

	@Test
	public void findsWellsOfAPortfolioDirectlyAndWithItsGroups() throws Exception {
		addOwnership();
		// The direct variant gives only C. The all variant adds A and B from the portfolio's
		// transaction group.
		assertEquals(List.of("C"), wellNames(service.getWellsByPortfolioId(1)));
		assertEquals(List.of("A", "B", "C"), wellNames(service.getAllWellsByPortfolioId(1)));
		// This transaction has a null wells array, and both answers for portfolio 2 stay
		// unchanged.
		sql("INSERT INTO transactions (portfolio_id, description) VALUES (2, 'Ann pending')");
		assertEquals(List.of("D"), wellNames(service.getWellsByPortfolioId(2)));
		assertEquals(List.of("D"), wellNames(service.getAllWellsByPortfolioId(2)));
	}

	@Test
	public void findsWellsOfATransactionAndOfATransactionGroup() throws Exception {
		addOwnership();
		assertEquals(List.of("C"), wellNames(service.getWellsByTransactionId(2)));
		// The group's one transaction holds A and B.
		assertEquals(List.of("A", "B"), wellNames(service.getWellsByTransactionGroupId(1)));
	}

	// ---------------- Portfolios and transactions ----------------

	@Test
	public void listsPortfoliosAndFindsAUsersPortfolio() throws Exception {
		addOwnership();
		assertEquals(2, json(service.getPortfolioList()).size());
		// The lookup by user id gives a single portfolio object with its user nested inside.
		JsonNode portfolio = json(service.getPortfolioByUserId(2));
		assertEquals("Ann portfolio", portfolio.get("description").asText());
		assertEquals("Ann", portfolio.get("user").get("firstName").asText());
	}

	@Test
	public void listsTransactionGroupsOfAUser() throws Exception {
		addOwnership();
		JsonNode groups = json(service.getTransactionGroupsListByUserId(1));
		assertEquals(1, groups.size());
		assertEquals("John portfolio", groups.get(0).get("portfolio").get("description").asText());
		// Ann has no transaction groups, so the answer is an empty array rather than an error.
		assertEquals(0, json(service.getTransactionGroupsListByUserId(2)).size());
	}

	@Test
	public void listsTransactionsOfAUserAndOfAGroup() throws Exception {
		addOwnership();
		JsonNode transactions = json(service.getTransactionsListByUserId(1));
		// John's grouped transaction and his direct transaction both count.
		assertEquals(2, transactions.size());
		JsonNode grouped = json(service.getTransactionsListByTransactionGroupId(1));
		assertEquals(1, grouped.size());
		assertEquals("Midland deals", grouped.get(0).get("transactionGroup").get("description").asText());
		// The transaction's well ids are expanded to well objects in array order, so index 1 is B.
		assertEquals("B", grouped.get(0).get("wells").get(1).get("wellName").asText());
	}

	// ---------------- Type curves ----------------

	@Test
	public void checksThatCurvesCanBeComputed() {
		// The flat period here is 30, as in addTypeCurve.
		assertTrue(service.calculateTypeCurves(0.08, 0.7, 1.2, 1000, 1, 30, 0.8, 1.1, 2000, 0.6, 0.9, 500));
	}

	@Test
	public void addsATypeCurveWithItsComputedCurves() throws Exception {
		int typeCurveId = addTypeCurve("Wolfcamp", false, false, false);
		// 395 is one 365-day year plus the 30-day flat period, following the length rule
		// TypeCurveTest checks.
		assertEquals("395", query("SELECT array_length(\"OilTypeCurveXY\", 1) FROM type_curve WHERE type_curve_id = " + typeCurveId));
		// The oil curve starts at the 1000 passed among the initial rates, stored as a double.
		assertEquals("1000.0", query("SELECT \"OilTypeCurveXY\"[1] FROM type_curve WHERE type_curve_id = " + typeCurveId));
		// "30,10,20" is expected stored sorted as {10,20,30}.
		assertEquals("{10,20,30}", query("SELECT ratios::text FROM type_curve_detail WHERE type_curve_id = " + typeCurveId));
	}

	@Test
	public void editsATypeCurveAsAddingItWouldComputeIt() throws Exception {
		// Each row turns on exactly one of gor, gorOgr and waterCut, in that order.
		boolean[][] cases = { { true, false, false }, { false, true, false }, { false, false, true } };
		for (boolean[] flags : cases) {
			int edited = addTypeCurve("Plain", false, false, false);
			assertEquals("true", message(editTypeCurve(edited, "Edited", flags[0], flags[1], flags[2])));
			assertEquals("{5,40}", query("SELECT ratios::text FROM type_curve_detail WHERE type_curve_id = " + edited));
			int added = addTypeCurve("Added", flags[0], flags[1], flags[2]);
			JsonNode expected = json(service.getMatrixTypeCurve(added));
			JsonNode actual = json(service.getMatrixTypeCurve(edited));
			// Editing a plain curve to set a flag must give the same matrix as adding a curve with
			// that flag set.
			assertEquals(expected, actual);
			// The matrix must also differ from a plain curve's, so each flag changes the computed
			// streams.
			assertTrue(!expected.equals(json(service.getMatrixTypeCurve(addTypeCurve("Plain", false, false, false)))));
		}
	}

	@Test
	public void listsTypeCurvesAndGetsOne() throws Exception {
		int typeCurveId = addTypeCurve("Wolfcamp", false, false, false);
		JsonNode listed = json(service.getTypeCurveList()).get(0);
		// The list names the curve under typeCurveName, while getTypeCurve uses name; formation 1
		// resolves to Wolfcamp A.
		assertEquals("Wolfcamp", listed.get("typeCurveName").asText());
		assertEquals("Wolfcamp A", listed.get("formation").get("formationName").asText());
		JsonNode curve = json(service.getTypeCurve(typeCurveId));
		assertEquals(30, curve.get("flatPeriod").asInt());
		assertEquals(395, curve.get("oilTypeCurve").size());
	}

	@Test
	public void givesTheCurvesAsAMatrixAndRefusesAnUnknownCurve() throws Exception {
		int typeCurveId = addTypeCurve("Wolfcamp", false, false, false);
		JsonNode matrix = json(service.getMatrixTypeCurve(typeCurveId));
		assertEquals(395, matrix.get("gasArray").size());
		// The gas stream starts at the 2000 passed among the initial rates.
		assertEquals(2000, matrix.get("gasArray").get(0).asDouble(), 0);
		JsonNode rows = json(service.getMatrixTypeCurveAll(typeCurveId));
		assertEquals(395, rows.size());
		// getMatrixTypeCurveAll returns one row per day, and column 2 of each row equals the
		// waterArray entry for that day.
		assertEquals(matrix.get("waterArray").get(200).asDouble(), rows.get(200).get(2).asDouble(), 0);
		// typeCurveId + 1 names no curve, and both matrix calls answer with an error.
		assertEquals("error", type(service.getMatrixTypeCurve(typeCurveId + 1)));
		assertEquals("error", type(service.getMatrixTypeCurveAll(typeCurveId + 1)));
	}

	@Test
	public void clonesAndDeletesATypeCurve() throws Exception {
		int typeCurveId = addTypeCurve("Wolfcamp", false, false, false);
		// The clone's id arrives in the message field, and the clone has the same matrix as its
		// source.
		int cloneId = Integer.parseInt(message(service.cloneTypeCurve(typeCurveId)));
		assertEquals("Wolfcamp Cloned", json(service.getTypeCurve(cloneId)).get("name").asText());
		assertEquals(json(service.getMatrixTypeCurve(typeCurveId)), json(service.getMatrixTypeCurve(cloneId)));
		// A successful delete answers with type boolean, and the curve's detail rows are removed.
		assertEquals("boolean", type(service.deleteTypeCurve(typeCurveId)));
		assertEquals("0", query("SELECT count(*) FROM type_curve_detail WHERE type_curve_id = " + typeCurveId));
		// Only the clone remains in the list.
		assertEquals(1, json(service.getTypeCurveList()).size());
	}

	// ---------------- Reference lists ----------------

	@Test
	public void listsFormationsStatesAndDrillTypes() throws Exception {
		// Index 1 is the second seeded row in each list, so the lists keep insertion order.
		assertEquals("Spraberry", json(service.getFormationList()).get(1).get("formationName").asText());
		assertEquals("NM", json(service.getStateList()).get(1).get("stateCode").asText());
		assertEquals("Horizontal", json(service.getDrillTypesList()).get(0).get("description").asText());
	}

	// ---------------- Drilling targets ----------------

	@Test
	public void addsDrillingTargetsWithAndWithoutParents() throws Exception {
		int wellId = addWell("A");
		int parent = Integer.parseInt(service.addDrillingTarget(0, 1, wellId, new int[0], 1, 40).trim());
		int child = Integer.parseInt(service.addDrillingTarget(0, 2, wellId, new int[] { parent }, 1, 60).trim());
		// A target added with no parents stores an empty array, shown as {}.
		assertEquals("{}", query("SELECT parents::text FROM drilling_target WHERE drilling_target_id = " + parent));
		// The child stores the parent id passed in.
		assertEquals("{" + parent + "}", query("SELECT parents::text FROM drilling_target WHERE drilling_target_id = " + child));
	}

	@Test
	public void editsADrillingTargetAndRefusesAnUnknownOne() throws Exception {
		int wellId = addWell("A");
		int targetId = Integer.parseInt(service.addDrillingTarget(0, 1, wellId, new int[0], 1, 40).trim());
		// The edit moves the target from formation 1 to Spraberry (2) and its percentage from 40
		// to 75.
		assertEquals("true", message(service.editDrillingTarget(targetId, 0, 2, wellId, new int[0], 1, 75)));
		JsonNode target = json(service.getDrillingTargetById(targetId));
		assertEquals("Spraberry", target.get("formation").get("formationName").asText());
		assertEquals(75, target.get("typeCurvePercentage").asDouble(), 0);
		// targetId + 1 names no target, and the edit answers with an error.
		assertEquals("error", type(service.editDrillingTarget(targetId + 1, 0, 2, wellId, new int[0], 1, 75)));
	}

	@Test
	public void getsDrillingTargetsByIdAllAndByWell() throws Exception {
		int wellId = addWell("A"), emptyWell = addWell("B");
		int typeCurveId = addTypeCurve("Wolfcamp", false, false, false);
		int targetId = Integer.parseInt(service.addDrillingTarget(typeCurveId, 1, wellId, new int[0], 1, 40).trim());
		assertEquals("Wolfcamp", json(service.getDrillingTargetById(targetId)).get("typeCurve").get("name").asText());
		assertEquals(1, json(service.getDrillingTargetList()).size());
		assertEquals("Wolfcamp", json(service.getDrillingTargetByWellId(wellId)).get(0).get("typeCurve").get("name").asText());
		JsonNode simple = json(service.getSimpleDrillingTargetByWellId(wellId)).get(0);
		// The simple variant leaves typeCurve null but still nests the well.
		assertTrue(simple.get("typeCurve").isNull());
		assertEquals("A", simple.get("well").get("wellName").asText());
		// A well without targets gives an error answer from both variants rather than an empty
		// array.
		assertEquals("error", type(service.getDrillingTargetByWellId(emptyWell)));
		assertEquals("error", type(service.getSimpleDrillingTargetByWellId(emptyWell)));
	}

	@Test
	public void deletesADrillingTarget() throws Exception {
		int targetId = Integer.parseInt(service.addDrillingTarget(0, 1, addWell("A"), new int[0], 1, 40).trim());
		assertEquals("true", message(service.deleteDrillingTarget(targetId)));
		// Looking up a deleted target answers with the text null.
		assertEquals("null", service.getDrillingTargetById(targetId).trim());
	}

	@Test
	public void addsReplacesAndRemovesParentsOfATarget() throws Exception {
		int wellId = addWell("A");
		int first = Integer.parseInt(service.addDrillingTarget(0, 1, wellId, new int[0], 1, 40).trim());
		int second = Integer.parseInt(service.addDrillingTarget(0, 1, wellId, new int[0], 1, 40).trim());
		int child = Integer.parseInt(service.addDrillingTarget(0, 1, wellId, new int[0], 1, 20).trim());
		String parents = "SELECT parents::text FROM drilling_target WHERE drilling_target_id = " + child;
		// The child starts with no parents, and adding one gives a one-element array.
		service.addParentToTarget(child, first);
		assertEquals("{" + first + "}", query(parents));
		// editParents replaces the whole array and keeps the order given.
		service.editParents(child, new int[] { second, first });
		assertEquals("{" + second + "," + first + "}", query(parents));
		// Removing second leaves only first.
		assertEquals("true", message(service.removeParentToTarget(child, second)));
		assertEquals("{" + first + "}", query(parents));
		// By-id lookup expands parent ids into nested target objects.
		assertEquals(first, json(service.getDrillingTargetById(child)).get("parents").get(0).get("drillingTargetId").asInt());
	}

	// ---------------- Operators ----------------

	@Test
	public void addsEditsGetsListsAndDeletesOperators() throws Exception {
		int operatorId = Integer.parseInt(message(service.addOperator("Delaware Basin LLC", "DBL")));
		// The new operator gets id 2 because the seeded operator holds id 1.
		assertEquals(2, operatorId);
		assertEquals("true", message(service.editOperator(operatorId, "Delaware Basin Inc", "DBI")));
		assertEquals("DBI", json(service.getOperatorById(operatorId)).get("alias").asText());
		assertEquals(2, json(service.getOperatorList()).size());
		assertEquals("true", message(service.deleteOperator(operatorId)));
		// After the delete, a lookup answers with the text null and an edit answers with an error.
		assertEquals("null", service.getOperatorById(operatorId).trim());
		assertEquals("error", type(service.editOperator(operatorId, "Gone", "G")));
	}
}
