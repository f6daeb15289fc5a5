/*
 * Exposes the Lower48ServiceSEI operations for users, addresses, wells, drilling targets, type
 * curves, operators, portfolios, transactions and lookup lists. Each operation is a thin wrapper
 * that calls the injected DatabaseBeanPgSQL and renders the result as indented JSON text through
 * Jackson. The only shared state is the dbConnector field, which every public operation except
 * calculateTypeCurves dereferences, so setDbConnector must run before any other call. Read methods
 * fetch and serialize; edit methods load the stored entity, overwrite fields through setters and
 * pass the whole object to an update call; clone methods load, rename and re-create. Failures come
 * back in several shapes depending on the method: plain error text, a JsonMessage of kind "error"
 * or "boolean", the JSON literal null, or a Java null.
 */
package com.jalnevel.services.ws.impl;

import com.jalnevel.pg.db.DatabaseBeanPgSQL;
import com.jalnevel.pg.db.JsonMessage;
import com.jalnevel.pg.db.pdo.DrillEventType;
import com.jalnevel.pg.db.pdo.DrillingTarget;
import com.jalnevel.pg.db.pdo.Formation;
import com.jalnevel.pg.db.pdo.Operator;
import com.jalnevel.pg.db.pdo.Portfolio;
import com.jalnevel.pg.db.pdo.State;
import com.jalnevel.pg.db.pdo.Transaction;
import com.jalnevel.pg.db.pdo.TransactionGroup;
import com.jalnevel.pg.db.pdo.TypeCurve;
import com.jalnevel.pg.db.pdo.TypeCurveDetail;
import com.jalnevel.pg.db.pdo.User;
import com.jalnevel.pg.db.pdo.Well;
import com.jalnevel.services.MatrixTypeCurve;
import com.jalnevel.services.ws.Lower48ServiceSEI;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.SerializationConfig;
import org.springframework.stereotype.Service;

/**
 * Spring registers this class as a component bean named "Lower48Service", so that is the name to
 * use when wiring it by name. Its only instance field is dbConnector; it holds no per-request
 * state.
 */
@Service("Lower48Service")
public class Lower48Service implements Lower48ServiceSEI{
	
	/**
	 * Shared by all instances. Most operations log an entry line at info level and failures at
	 * error level here. The two matrix methods are the exception: they print SQL failures to
	 * standard error and do not log serialization failures.
	 */
	private static Logger logger = Logger.getLogger(Lower48Service.class);
	/**
	 * Data-access object behind every public operation except calculateTypeCurves. It is set only
	 * through setDbConnector and is null until then, so a call made before injection fails with a
	 * NullPointerException on its first use of the connector.
	 */
	private DatabaseBeanPgSQL dbConnector;
	
	/**
	 * Setter injection point. Calling it again replaces the connector for all later calls on this
	 * instance, because the field is read fresh in every method.
	 */
	public void setDbConnector(DatabaseBeanPgSQL dbConnector) {
		this.dbConnector = dbConnector;
	}

	/**
	 * Returns all users as an indented JSON array. On an SQL or serialization failure the result
	 * is not JSON but a plain sentence naming this method and the exception message, so callers
	 * that parse the output have to check for that text first.
	 */
	@Override
	public String getUsers() {
		logger.info("===> Lower48Service:Lower48Service:getUsers");
		List<User> userList = null;
		ObjectMapper objectMapper = new ObjectMapper();
		String arrayToJson = null;
		try {
			userList = this.dbConnector.getUsers();	
			// A fresh mapper is built and set to indent on every call, so output is multi-line.
			// The same pattern repeats in the other read methods that do not use
			// prettyJsonResponse.
			objectMapper.enable(SerializationConfig.Feature.INDENT_OUTPUT);
			arrayToJson = objectMapper.writeValueAsString(userList);
		} catch (SQLException sqle) {
			logger.error("An error has occurred in Lower48Service::getUsers() " + sqle.getMessage() + ".", sqle);
			arrayToJson = "An error has occurred in Lower48Service::getUsers() " + sqle.getMessage() + ".";
		} catch (IOException ioe) {
			logger.error("An error has occurred in Lower48Service::getUsers() " + ioe.getMessage() + ".", ioe);
			arrayToJson = "An error has occurred in Lower48Service::getUsers() " + ioe.getMessage() + ".";
		}

		return arrayToJson;
	}

	/**
	 * Creates the address first and then the user that refers to it, and returns the new user id,
	 * or 0 when either step fails. The order is required because the user insert takes addressId.
	 * A SQL failure in the user insert is logged and also yields 0; nothing here removes the
	 * address already created.
	 */
	@Override
	public int addUser(String title, String first, String last, String account,
			String email, String password, String position,
			int corporationId, String address, String number,
			String city, int state, String zipcode, int planId) {
		int userId = 0;

		int addressId;
		try {
			addressId = this.addAddress(address, number, city, state, zipcode);
			// addAddress returns 0 after its own SQL failure, so any value of 0 or below means no
			// address exists. In that case the initial 0 is returned and the connector's addUser
			// is never called.
			if (addressId <= 0) return userId;
			userId = this.dbConnector.addUser(title, first, last, 
					account, email, password, position, 
					addressId, corporationId, planId);
		} catch (SQLException e) {
			logger.error("An error has occurred in Lower48Service::addUser() " + e.getMessage() + ".", e);
		} 
		return userId;
	}

	/**
	 * Looks up a user by id and returns its toString text, not JSON. String.valueOf turns a
	 * missing user into the four-character text "null", while a SQL failure is logged and returns
	 * a Java null, so the two cases remain distinguishable to the caller.
	 */
	@Override
	public String getUserById(int userId) {
		try {
			return String.valueOf(this.dbConnector.getUser(userId));
		} catch (SQLException e) {
			logger.error("An error has occurred when getting User By Id: "+e.getMessage());
		}
		return null;
	}



	/**
	 * Same contract as getUserById but keyed by first and last name: toString text on success, the
	 * text "null" when the connector finds no user, and a Java null after a logged SQL failure.
	 */
	@Override
	public String getUserByName(String name, String last) {
		try {
			return String.valueOf(this.dbConnector.getUserByName(name, last));
		} catch (SQLException e) {
			logger.error("An error has occurred when getting User By Name: "+e.getMessage());
		}
		return null;
	}

	/**
	 * Returns the billing plan of the user matched by first and last name, delegating the
	 * missing-user case to billingInfo. The key text passed along only feeds the error message;
	 * for name "X" and last "Y" it reads "name: X Y".
	 */
	@Override
	public String getBillingInfoByUser(String name, String last) {
		logger.info("===> Lower48Service:getBillingInfoByUser");
		try {
			return this.billingInfo(this.dbConnector.getUserByName(name, last), "name: " + name + " " + last);
		} catch (SQLException sqle) {
			String errorMessage = "An error has occurred in Lower48Service::getBillingInfoByUser() " + sqle.getMessage() + ".";
			logger.error(errorMessage, sqle);
			return this.prettyJsonResponse(new JsonMessage("error", errorMessage));
		}
	}

	/**
	 * Id variant of getBillingInfoByUser. The id arrives as text and is parsed with
	 * Integer.parseInt, which throws NumberFormatException for input such as "12a" or an empty
	 * string. Only SQLException is handled here, so that exception reaches the caller. The key for
	 * the error text is "id: " plus the raw string, for example "id: 12".
	 */
	@Override
	public String getBillingInfoByUserId(String userId) {
		logger.info("===> Lower48Service:getBillingInfoByUserId");
		try {
			return this.billingInfo(this.dbConnector.getUser(Integer.parseInt(userId)), "id: " + userId);
		} catch (SQLException sqle) {
			String errorMessage = "An error has occurred in Lower48Service::getBillingInfoByUserId() " + sqle.getMessage() + ".";
			logger.error(errorMessage, sqle);
			return this.prettyJsonResponse(new JsonMessage("error", errorMessage));
		}
	}

	/**
	 * Shared tail of both billing lookups. A null user becomes an "error" JsonMessage whose text
	 * includes userKey. Otherwise only the user's plan is serialized, not the whole user record.
	 */
	private String billingInfo(User user, String userKey) {
		if (user == null) {
			String errorMessage = "Entity of User with " + userKey + " does not exist!!";
			logger.error(errorMessage);
			return this.prettyJsonResponse(new JsonMessage("error", errorMessage));
		}
		return this.prettyJsonResponse(user.getPlan());
	}

	/**
	 * Serializes the connector's corporation list directly. No checked exception is handled here;
	 * prettyJsonResponse supplies the toString fallback if Jackson fails.
	 */
	@Override
	public String getCorporations() {
		logger.info("===> Lower48Service:getCorporations");
		return this.prettyJsonResponse(this.dbConnector.getCorporations());
	}

	/**
	 * Same direct pattern as getCorporations, for the full list of datafeed providers.
	 */
	@Override
	public String getDatafeedProviders() {
		logger.info("===> Lower48Service:getDatafeedProviders");
		return this.prettyJsonResponse(this.dbConnector.getDatafeedProviders());
	}

	/**
	 * The user id is parsed with Integer.parseInt, so non-numeric text throws
	 * NumberFormatException out of this method; nothing here catches it.
	 */
	@Override
	public String getDatafeedProvidersByUserId(String userId) {
		logger.info("===> Lower48Service:getDatafeedProvidersByUserId");
		return this.prettyJsonResponse(this.dbConnector.getDatafeedProvidersByUserId(Integer.parseInt(userId)));
	}

	/**
	 * Serializes the connector's plan list directly, with the same fallback behavior as
	 * getCorporations.
	 */
	@Override
	public String getSubscriptionPlans() {
		logger.info("===> Lower48Service:getSubscriptionPlans");
		return this.prettyJsonResponse(this.dbConnector.getPlans());
	}

	/**
	 * Inserts an address and returns the connector's new id, or 0 after a logged SQL failure.
	 * addUser treats any value of 0 or below as failure, so a connector id in that range would
	 * also stop user creation.
	 */
	@Override
	public int addAddress(String address, String number, String city,
			int state, String zipcode) {
		try {
			return this.dbConnector.addAddress(address, number, city,
					state, zipcode);
		} catch (SQLException e) {
			logger.error("An error has occurred when getting User By Name: "+e.getMessage());
		}
		return 0;
	}

	/**
	 * Builds a Well from the request values and inserts it, returning the new id rendered as JSON;
	 * for an int that is just its digits, so 57 becomes "57". createWell cannot throw a checked
	 * SQLException here, since none is caught or declared. Only IOException is caught, and it
	 * yields a Java null.
	 */
	@Override
	public String addWell(int api, String wellName,
			BigDecimal intangiblePercentage, BigDecimal[] latLong,
			BigDecimal drillingCost, BigDecimal completionCost,
			BigDecimal recompletionCost, BigDecimal abandonmentCost,
			int operatorId, String country, int stateId, String basin,
			String section, String township, String countyParish,
			BigDecimal measuredDepth, BigDecimal trueVerticalDepth,
			String fluidType, int drillTypeId, BigDecimal upperPerforation,
			BigDecimal lowerPerforation, BigDecimal perforatedIntervalLength,
			BigDecimal horizontalLength, boolean selfCorrect, int reserveTypeCode) {
		
		Well well = null;
		String arrayToJson = null;		
		try {
			well = new Well(api, wellName, intangiblePercentage, latLong,
							drillingCost, completionCost, recompletionCost,
							abandonmentCost, operatorId, country, stateId, 
							basin, section, township, countyParish, measuredDepth, 
							trueVerticalDepth, fluidType, drillTypeId, upperPerforation,
							lowerPerforation, perforatedIntervalLength, horizontalLength, 
							selfCorrect, reserveTypeCode);			
			int wellId = this.dbConnector.createWell(well);
			ObjectMapper objectMapper = new ObjectMapper();
			objectMapper.enable(SerializationConfig.Feature.INDENT_OUTPUT);
			arrayToJson = objectMapper.writeValueAsString(wellId);			
		} catch (IOException ioe) {
			logger.error("An error has occurred in Lower48Service::addWell() " + ioe.getMessage() + ".", ioe);		}
		
		return arrayToJson;
	}

	/**
	 * Copies a well and its drilling targets, returning the clone's id as JSON text. The loaded
	 * Well object itself becomes the copy. Its id is set to -1 and " Cloned" is appended to its
	 * name, so "North 4" is stored as "North 4 Cloned"; every other field is inserted unchanged.
	 */
	@Override
	public String cloneWell(int wellId) {
		logger.info("===> Lower48Service:cloneWell");
		String arrayToJson = null;
		List<DrillingTarget> drillingTargetList = new ArrayList<DrillingTarget>();
		try {
			Well well = this.dbConnector.getWellById(wellId);
			if (well == null) {
				String errorMessage = "Entity of Well with id: "+ wellId + " does not exist!!";
				logger.error(errorMessage);
				return this.prettyJsonResponse(new JsonMessage("error", errorMessage));
			}
			well.setWellId(-1);
			well.setWellName(well.getWellName() + " Cloned");
			// The clone has to be created before the targets are copied, because each copied
			// target is re-pointed at cloneId.
			int cloneId = this.dbConnector.createWell(well);			
			
			// Targets are read with the same true flag used by getDrillingTargetByWellId. Each one
			// gets the clone's well id and is passed to createDrillingTarget. No update call is
			// made for the source well's targets.
			drillingTargetList = this.dbConnector.getDrillingTargetByWellId(wellId, true);
			for (DrillingTarget drillingTarget : drillingTargetList) {
				drillingTarget.setWellId(cloneId);
				this.dbConnector.createDrillingTarget(drillingTarget);
			}			
			
			ObjectMapper objectMapper = new ObjectMapper();
			objectMapper.enable(SerializationConfig.Feature.INDENT_OUTPUT);
			
			arrayToJson = objectMapper.writeValueAsString(cloneId);
		} catch (SQLException sqle) {
			logger.error("An error has occurred in Lower48Service::cloneWell() " + sqle.getMessage() + ".", sqle);
			arrayToJson = "An error has occurred in Lower48Service::cloneWell() " + sqle.getMessage() + ".";
		} catch (IOException ioe) {
			logger.error("An error has occurred in Lower48Service::cloneWell() " + ioe.getMessage() + ".", ioe);
		}
		
		return arrayToJson;
	}

	/**
	 * Replaces every editable field of an existing well with the given values, then writes the
	 * whole record back. A missing id gives an "error" JsonMessage, success a "boolean" message
	 * with "true", and a SQL failure "false". Callers have to read the message kind to tell a
	 * missing well from a failed update.
	 */
	@Override
	public String editWell(int wellId, int api, String wellName,
			BigDecimal intangiblePercentage, BigDecimal[] latLong,
			BigDecimal drillingCost, BigDecimal completionCost,
			BigDecimal recompletionCost, BigDecimal abandonmentCost,
			int operatorId, String country, int stateId, String basin,
			String section, String township, String countyParish,
			BigDecimal measuredDepth, BigDecimal trueVerticalDepth,
			String fluidType, int drillTypeId, BigDecimal upperPerforation,
			BigDecimal lowerPerforation, BigDecimal perforatedIntervalLength,
			BigDecimal horizontalLength, boolean selfCorrect, int reserveTypeCode) {
		
		logger.info("===> Lower48Service:editWell");
		Well well = null;
		try {
			well = this.dbConnector.getWellById(wellId);
			if (well == null) {
				String errorMessage = "Entity of Well with id: "+ wellId + " does not exist!!";
				logger.error(errorMessage);
				return this.prettyJsonResponse(new JsonMessage("error", errorMessage));
			} else {
				// All fields are overwritten, so the request has to carry the current values for
				// anything that should stay the same. editWellLocation changes only the
				// coordinates.
				well.setApi(api);
				well.setWellName(wellName);
				well.setIntangiblePercentage(intangiblePercentage);
				well.setLatLong(latLong);
				well.setDrillingCost(drillingCost);
				well.setCompletionCost(completionCost);
				well.setRecompletionCost(recompletionCost);
				well.setAbandonmentCost(abandonmentCost);
				well.setOperatorId(operatorId);
				well.setCountry(country);
				well.setStateId(stateId);
				well.setBasin(basin);
				well.setSection(section);
				well.setTownship(township);
				well.setCountyParish(countyParish);
				well.setMeasuredDepth(measuredDepth);
				well.setTrueVerticalDepth(trueVerticalDepth);
				well.setFluidType(fluidType);
				well.setDrillTypeId(drillTypeId);
				well.setUpperPerforation(upperPerforation);
				well.setLowerPerforation(lowerPerforation);
				well.setPerforatedIntervalLength(perforatedIntervalLength);
				well.setHorizontalLength(horizontalLength);
				well.setSelfCorrect(selfCorrect);
				well.setReserveTypecodeId(reserveTypeCode);
				this.dbConnector.updateWell(well);
				return this.prettyJsonResponse(new JsonMessage("boolean", "true"));
			}
						
		} catch (SQLException sqle) {
			logger.error("An error has occurred in Lower48Service::editWell() " + sqle.getMessage() + ".", sqle);
			return this.prettyJsonResponse(new JsonMessage("boolean", "false"));
		} 
	}

	/**
	 * Renders any object as indented JSON. If Jackson fails, it logs the error and falls back to
	 * the object's toString, so the caller gets text either way.
	 */
	private String prettyJsonResponse(Object message) {
		ObjectMapper objectMapper = new ObjectMapper();
		objectMapper.enable(SerializationConfig.Feature.INDENT_OUTPUT);	
		try {
			return objectMapper.writeValueAsString(message);
		} catch (IOException ioe) {
			logger.error("An error has occurred in Lower48Service::prettyJsonResponse() " + ioe.getMessage() + ".", ioe);
			return message.toString();
		}
	}

	
	/**
	 * Deletes a well by id and returns the connector's boolean as JSON text, "true" or "false".
	 * deleteWellById cannot throw a checked SQLException here; a serialization failure returns a
	 * Java null.
	 */
	@Override
	public String deleteWell(int wellId) {
		logger.info("===> Lower48Service:deleteWell");
		String arrayToJson = null;
		try {
			boolean deleteResponse = this.dbConnector.deleteWellById(wellId);
			ObjectMapper objectMapper = new ObjectMapper();
			objectMapper.enable(SerializationConfig.Feature.INDENT_OUTPUT);
			arrayToJson = objectMapper.writeValueAsString(deleteResponse);
		} catch (IOException ioe) {
			logger.error("An error has occurred in Lower48Service::deleteWell() " + ioe.getMessage() + ".", ioe);
		}

		return arrayToJson;
	}

	/**
	 * Lists every well as indented JSON. Failures return plain error text in place of JSON.
	 */
	@Override
	public String getWells() {
		logger.info("===> Lower48Service:getWells");
		List<Well> wellList = null;
		ObjectMapper objectMapper = new ObjectMapper();
		String arrayToJson = null;
		try {
			wellList = this.dbConnector.getWells();	
			objectMapper.enable(SerializationConfig.Feature.INDENT_OUTPUT);
			arrayToJson = objectMapper.writeValueAsString(wellList);
		} catch (SQLException sqle) {
			logger.error("An error has occurred in Lower48Service::getWells() " + sqle.getMessage() + ".", sqle);
			arrayToJson = "An error has occurred in Lower48Service::getWells() " + sqle.getMessage() + ".";
		} catch (IOException ioe) {
			logger.error("An error has occurred in Lower48Service::getWells() " + ioe.getMessage() + ".", ioe);
			arrayToJson = "An error has occurred in Lower48Service::getWells() " + ioe.getMessage() + ".";
		}

		return arrayToJson;
	}

	/**
	 * Returns one well as JSON. A missing id is logged but still serialized, so the caller
	 * receives the JSON literal null rather than an error message.
	 */
	@Override
	public String getWellById(int wellId) {
		logger.info("===> Lower48Service:getWellById");
		Well well = null;
		ObjectMapper objectMapper = new ObjectMapper();
		String arrayToJson = null;
		try {
			well = this.dbConnector.getWellById(wellId);
			if (well != null) {				
				logger.info("Well result:" + well.toString());
			}
			else
				logger.error("Well " + wellId + " does not exists!");
			objectMapper.enable(SerializationConfig.Feature.INDENT_OUTPUT);
			arrayToJson = objectMapper.writeValueAsString(well);
		} catch (SQLException sqle) {
			logger.error("An error has occurred in Lower48Service::getWellById() " + sqle.getMessage() + ".", sqle);
			arrayToJson = "An error has occurred in Lower48Service::getWellById() " + sqle.getMessage() + ".";
		} catch (IOException ioe) {
			logger.error("An error has occurred in Lower48Service::getWellById() " + ioe.getMessage() + ".", ioe);
			arrayToJson = "An error has occurred in Lower48Service::getWellById() " + ioe.getMessage() + ".";
		}

		return arrayToJson;
	}

	/**
	 * Takes a comma-separated list of well ids, trims each piece and parses it, so " 3, 7 ,12"
	 * becomes [3, 7, 12]. The ids are then passed to the connector as a PostgreSQL int4 array
	 * built on the connector's JDBC connection. An empty string or two adjacent commas produce an
	 * empty piece that throws NumberFormatException, and a null argument throws
	 * NullPointerException; neither is caught here.
	 */
	@Override
	public String getWellList(String wellList) {
		logger.info("===> Lower48Service:getWellList");
		try {
			Integer[] wellIds = Arrays.stream(wellList.split(",")).map(String::trim).map(Integer::valueOf).toArray(Integer[]::new);
			return this.prettyJsonResponse(this.dbConnector.getWellsList(this.dbConnector.getConnection().createArrayOf("int4", wellIds)));
		} catch (SQLException sqle) {
			logger.error("An error has occurred in Lower48Service::getWellList() " + sqle.getMessage() + ".", sqle);
			return "An error has occurred in Lower48Service::getWellList() " + sqle.getMessage() + ".";
		}
	}

	/**
	 * Lists the wells the connector returns for the user id, with the same failure handling as
	 * getWells.
	 */
	@Override
	public String getWellsByUserId(int userId) {
		logger.info("===> Lower48Service:getWellsByUserId");
		List<Well> wellList = null;
		ObjectMapper objectMapper = new ObjectMapper();
		String arrayToJson = null;
		try {
			wellList = this.dbConnector.getWellsByUserId(userId);	
			objectMapper.enable(SerializationConfig.Feature.INDENT_OUTPUT);
			arrayToJson = objectMapper.writeValueAsString(wellList);
		} catch (SQLException sqle) {
			logger.error("An error has occurred in Lower48Service::getWellsByUserId() " + sqle.getMessage() + ".", sqle);
			arrayToJson = "An error has occurred in Lower48Service::getWellsByUserId() " + sqle.getMessage() + ".";
		} catch (IOException ioe) {
			logger.error("An error has occurred in Lower48Service::getWellsByUserId() " + ioe.getMessage() + ".", ioe);
			arrayToJson = "An error has occurred in Lower48Service::getWellsByUserId() " + ioe.getMessage() + ".";
		}

		return arrayToJson;
	}

	/**
	 * automatic is read as a flag: only the value 1 maps to true, and any other value, such as 0,
	 * 2 or -1, maps to false. The list is logged in full via toString before serialization, so a
	 * null list from the connector would throw a NullPointerException there, which is not caught.
	 */
	@Override
	public String getWellsByFormationId(int formationId, int automatic) {
		logger.info("===> Lower48Service:getWellsByFormationId");
		List<Well> wellList = null;
		ObjectMapper objectMapper = new ObjectMapper();
		String arrayToJson = null;
		try {
			wellList = this.dbConnector.getWellsByFormationId(formationId, automatic == 1);
			logger.info("Well list result:" + wellList.toString());
			objectMapper.enable(SerializationConfig.Feature.INDENT_OUTPUT);
			arrayToJson = objectMapper.writeValueAsString(wellList);
		} catch (SQLException sqle) {
			logger.error("An error has occurred in Lower48Service::getWellsByFormationId() " + sqle.getMessage() + ".", sqle);
			arrayToJson = "An error has occurred in Lower48Service::getWellsByFormationId() " + sqle.getMessage() + ".";
		} catch (IOException ioe) {
			logger.error("An error has occurred in Lower48Service::getWellsByFormationId() " + ioe.getMessage() + ".", ioe);
			arrayToJson = "An error has occurred in Lower48Service::getWellsByFormationId() " + ioe.getMessage() + ".";
		}

		return arrayToJson;
	}

	/**
	 * Lists the wells the connector returns for a portfolio. The list is logged in full first,
	 * with the same null-list behavior as getWellsByFormationId.
	 */
	@Override
	public String getWellsByPortfolioId(int portfolioId) {
		logger.info("===> Lower48Service:getWellsByPortfolioId");
		List<Well> wellList = null;
		ObjectMapper objectMapper = new ObjectMapper();
		String arrayToJson = null;
		try {
			wellList = this.dbConnector.getWellsByPortfolioId(portfolioId);
			logger.info("Well list result:" + wellList.toString());
			objectMapper.enable(SerializationConfig.Feature.INDENT_OUTPUT);
			arrayToJson = objectMapper.writeValueAsString(wellList);
		} catch (SQLException sqle) {
			logger.error("An error has occurred in Lower48Service::getWellsByPortfolioId() " + sqle.getMessage() + ".", sqle);
			arrayToJson = "An error has occurred in Lower48Service::getWellsByPortfolioId() " + sqle.getMessage() + ".";
		} catch (IOException ioe) {
			logger.error("An error has occurred in Lower48Service::getWellsByPortfolioId() " + ioe.getMessage() + ".", ioe);
			arrayToJson = "An error has occurred in Lower48Service::getWellsByPortfolioId() " + ioe.getMessage() + ".";
		}

		return arrayToJson;
	}
	
	/**
	 * Same shape as getWellsByPortfolioId but calls the connector's getAllWellsByPortfolioId;
	 * which wells that includes is decided by the connector.
	 */
	@Override
	public String getAllWellsByPortfolioId(int portfolioId) {
		logger.info("===> Lower48Service:getAllWellsByPortfolioId");
		List<Well> wellList = null;
		ObjectMapper objectMapper = new ObjectMapper();
		String arrayToJson = null;
		try {
			wellList = this.dbConnector.getAllWellsByPortfolioId(portfolioId);
			logger.info("Well list result:" + wellList.toString());
			objectMapper.enable(SerializationConfig.Feature.INDENT_OUTPUT);
			arrayToJson = objectMapper.writeValueAsString(wellList);
		} catch (SQLException sqle) {
			logger.error("An error has occurred in Lower48Service::getAllWellsByPortfolioId() " + sqle.getMessage() + ".", sqle);
			arrayToJson = "An error has occurred in Lower48Service::getAllWellsByPortfolioId() " + sqle.getMessage() + ".";
		} catch (IOException ioe) {
			logger.error("An error has occurred in Lower48Service::getAllWellsByPortfolioId() " + ioe.getMessage() + ".", ioe);
			arrayToJson = "An error has occurred in Lower48Service::getAllWellsByPortfolioId() " + ioe.getMessage() + ".";
		}

		return arrayToJson;
	}

	/**
	 * Lists the wells the connector links to one transaction. Failures return plain error text.
	 */
	@Override
	public String getWellsByTransactionId(int transactionId) {
		logger.info("===> Lower48Service:getWellsByTransactionId");
		List<Well> wells = null;
		ObjectMapper objectMapper = new ObjectMapper();
		String arrayToJson = null;
		try {
			wells = this.dbConnector.getWellsByTransactionId(transactionId);	
			objectMapper.enable(SerializationConfig.Feature.INDENT_OUTPUT);
			arrayToJson = objectMapper.writeValueAsString(wells);
		} catch (SQLException sqle) {
			logger.error("An error has occurred in Lower48Service::getWellsByTransactionId() " + sqle.getMessage() + ".", sqle);
			arrayToJson = "An error has occurred in Lower48Service::getWellsByTransactionId() " + sqle.getMessage() + ".";
		} catch (IOException ioe) {
			logger.error("An error has occurred in Lower48Service::getWellsByTransactionId() " + ioe.getMessage() + ".", ioe);
			arrayToJson = "An error has occurred in Lower48Service::getWellsByTransactionId() " + ioe.getMessage() + ".";
		}

		return arrayToJson;
	}

	/**
	 * Same as getWellsByTransactionId, keyed by transaction group instead of a single transaction.
	 */
	@Override
	public String getWellsByTransactionGroupId(int transactionGroupId) {
		logger.info("===> Lower48Service:getWellsByTransactionGroupId");
		List<Well> wells = null;
		ObjectMapper objectMapper = new ObjectMapper();
		String arrayToJson = null;
		try {
			wells = this.dbConnector.getWellsByTransactionGroupId(transactionGroupId);	
			objectMapper.enable(SerializationConfig.Feature.INDENT_OUTPUT);
			arrayToJson = objectMapper.writeValueAsString(wells);
		} catch (SQLException sqle) {
			logger.error("An error has occurred in Lower48Service::getWellsByTransactionGroupId() " + sqle.getMessage() + ".", sqle);
			arrayToJson = "An error has occurred in Lower48Service::getWellsByTransactionGroupId() " + sqle.getMessage() + ".";
		} catch (IOException ioe) {
			logger.error("An error has occurred in Lower48Service::getWellsByTransactionGroupId() " + ioe.getMessage() + ".", ioe);
			arrayToJson = "An error has occurred in Lower48Service::getWellsByTransactionGroupId() " + ioe.getMessage() + ".";
		}

		return arrayToJson;
	}



	/**
	 * Checks that a set of decline parameters yields all three curves, without touching the
	 * database. Each double is wrapped with new BigDecimal(double), which keeps the exact binary
	 * value, so 0.1 becomes 0.1000000000000000055511151231257827021181583404541015625. The method
	 * returns true only when the oil, gas and water getters all return non-null arrays. The
	 * TypeCurve it builds is discarded afterwards.
	 */
	@Override
	public boolean calculateTypeCurves(double minDecay, double d1Oil, double bFactorOil,
			double ipOil, int wellHorizon, int flatPeriod, double d1Gas, double bFactorGas, 
			double ipGas, double d1Water, double bFactorWater, double ipWater) {
		TypeCurve tc = new TypeCurve();
		tc.setMinDecay(minDecay);
		tc.setD1Oil(new BigDecimal(d1Oil));
		tc.setbFactorOil(new BigDecimal(bFactorOil));
		tc.setDailyIPOil(new BigDecimal(ipOil));
		tc.setWellHorizon(wellHorizon);
		tc.setFlatPeriod(flatPeriod);
		tc.setD1Gas(new BigDecimal(d1Gas));
		tc.setbFactorGas(new BigDecimal(bFactorGas));
		tc.setDailyIPGas(new BigDecimal(ipGas));
		tc.setD1Water(new BigDecimal(d1Water));
		tc.setbFactorWater(new BigDecimal(bFactorWater));
		tc.setDailyIPWater(new BigDecimal(ipWater));
		
		BigDecimal[] tcOil = tc.getOilTypeCurve();
		BigDecimal[] tcGas = tc.getGasTypeCurve();
		BigDecimal[] tcWater = tc.getWaterTypeCurve();
		return (tcOil != null) && (tcGas != null)&& (tcWater != null);
	}

	/**
	 * Creates and stores a type curve from request values and returns its new id as JSON text, or
	 * a Java null if serialization fails. ratios and autoSourceWells are optional comma-separated
	 * integer lists; null leaves them unset.
	 */
	@Override
	public String addTypeCurve(String name, int wellHorizon, int formationId,
			boolean waterCut, double oilGasRatio, boolean autoGenerated,
			int flatPeriod, double dailyIPGas, double dailyIPOil, double dailyIPWater,
			double d1Gas, double d1Oil, double d1Water,
			double bFactorGas, double bFactorOil, double bFactorWater,
			double terminalDeclineGas,double terminalDeclineOil, double terminalDeclineWater,
			boolean gor, boolean gorOgr, double gorInitial, double gorFinal, double gorFinalHorizon,
			double waterCutInitial, double waterCutFinal, double waterCutFinalHorizon, double minDecay, 
			String ratios, int duration, String autoSourceWells) {
		
		Integer[] newRatios = null;
		// Ratios are parsed without trimming, so "10,20" works but "10, 20" throws
		// NumberFormatException. They are sorted ascending, so "30,10,20" becomes [10, 20, 30].
		if (ratios != null) {
			String[] strRatios = ratios.split(",");
			newRatios = new Integer[strRatios.length];
			for (int i = 0; i < strRatios.length; i++) {
				newRatios[i] = Integer.parseInt(strRatios[i]);
			}
			Arrays.sort(newRatios);
		}
		
		// The null after the oil-gas ratio and the four trailing nulls leave those constructor
		// slots empty. gorOgr sits after the terminal declines and gor after minDecay, so the
		// argument order matters when the constructor changes.
		TypeCurve tCurve = new TypeCurve(name, wellHorizon, formationId,
				waterCut, new BigDecimal(oilGasRatio), null,
				autoGenerated, flatPeriod, new BigDecimal(dailyIPGas), new BigDecimal(dailyIPOil), new BigDecimal(dailyIPWater), 
				new BigDecimal(d1Gas),new BigDecimal(d1Oil),new BigDecimal(d1Water),
				new BigDecimal(bFactorGas), new BigDecimal(bFactorOil), new BigDecimal(bFactorWater),
				new BigDecimal(terminalDeclineGas), new BigDecimal(terminalDeclineOil), new BigDecimal(terminalDeclineWater),
				gorOgr, new BigDecimal(gorInitial), new BigDecimal(gorFinal), new BigDecimal(gorFinalHorizon), 
				new BigDecimal(waterCutInitial), new BigDecimal(waterCutFinal), new BigDecimal(waterCutFinalHorizon),
				minDecay, gor, newRatios, null, null, null, null);
		// Duration is not a constructor argument, so it is set afterwards.
		tCurve.setDuration(duration);
		
		// Source wells are parsed the same way as ratios, also without trimming, but keep the
		// order given.
		if (autoSourceWells != null) {
			String[] strAutoSourceWells = autoSourceWells.split(",");
			Integer[] asIntList = new Integer[strAutoSourceWells.length];
			for (int i = 0; i < strAutoSourceWells.length; i++) {
				asIntList[i] = Integer.parseInt(strAutoSourceWells[i]);
			}
			tCurve.setAutoSourceWells(asIntList);
		}
				
		if (!tCurve.isAutoGenerated()) {
			tCurve.calculateOilTypeCurve();
			tCurve.calculateGasTypeCurve();
			tCurve.calculateWaterTypeCurve();
		}
		
		// createTypeCurve cannot throw a checked SQLException here, since none is caught or
		// declared.
		int typeCurveId = this.dbConnector.createTypeCurve(tCurve);

		ObjectMapper objectMapper = new ObjectMapper();
		String arrayToJson = null;
		objectMapper.enable(SerializationConfig.Feature.INDENT_OUTPUT);
		try {
			arrayToJson = objectMapper.writeValueAsString(typeCurveId);
		} catch (IOException e) {
			logger.error("An error has occurred in Lower48Service::addTypeCurve() " + e.getMessage() + ".", e);
		}
		return arrayToJson;
	}

	@Override
	public String editTypeCurve(int typeCurveId, String name, int wellHorizon,
			int formationId, boolean waterCut, double oilGasRatio, 
			int flatPeriod, double dailyIPGas, double dailyIPOil, double dailyIPWater, double d1Gas, double d1Oil, double d1Water,
			double bFactorGas, double bFactorOil, double bFactorWater,
			double terminalDeclineGas, double terminalDeclineOil, double terminalDeclineWater, boolean gorOgr, boolean gor,
			double gorInitial, double gorFinal, double gorFinalHorizon,
			double waterCutInitial, double waterCutFinal, double waterCutFinalHorizon, double minDecay,
			String ratios, int duration, String autoSourceWells) {
		logger.info("===> Lower48Service:editTypeCurve");
		TypeCurve curve = null;
		
				
		try {
			curve = this.dbConnector.getTypeCurveById(typeCurveId);
			if (curve == null) {
				String errorMessage = "Entity of TypeCurve with id: "+ typeCurveId + " does not exist!!";
				logger.error(errorMessage);
				return this.prettyJsonResponse(new JsonMessage("error", errorMessage));
			} else {
				curve.setName(name);
				curve.setWellHorizon(wellHorizon);
				curve.setFormationId(formationId);
				curve.setWaterCut(waterCut);
				curve.setOilGasRatio(new BigDecimal(oilGasRatio));
				curve.setFlatPeriod(flatPeriod);
				curve.setDailyIPGas(new BigDecimal(dailyIPGas));
				curve.setDailyIPOil(new BigDecimal(dailyIPOil));
				curve.setDailyIPWater(new BigDecimal(dailyIPWater));
				curve.setD1Gas(new BigDecimal(d1Gas));
				curve.setD1Oil(new BigDecimal(d1Oil));
				curve.setD1Water(new BigDecimal(d1Water));
				curve.setbFactorGas(new BigDecimal(bFactorGas));
				curve.setbFactorOil(new BigDecimal(bFactorOil));
				curve.setbFactorWater(new BigDecimal(bFactorWater));
				curve.setTerminalDeclineGas(new BigDecimal(terminalDeclineGas));
				curve.setTerminalDeclineOil(new BigDecimal(terminalDeclineOil));
				curve.setTerminalDeclineWater(new BigDecimal(terminalDeclineWater));
				curve.setGorOgr(gorOgr);
				curve.setGor(gor);
				curve.setGorInitial(new BigDecimal(gorInitial));
				curve.setGorFinal(new BigDecimal(gorFinal));
				curve.setGorFinalHorizon(new BigDecimal(gorFinalHorizon));
				curve.setWaterCutInitial(new BigDecimal(waterCutInitial));
				curve.setWaterCutFinal(new BigDecimal(waterCutFinal));
				curve.setWaterCutFinalHorizon(new BigDecimal(waterCutFinalHorizon));
				curve.setMinDecay(minDecay);
				// Parsed with Integer.valueOf in a stream, still without trimming. Ratios are
				// sorted ascending, while source wells keep their order. A null argument leaves
				// the stored list unchanged.
				if (ratios != null)
					curve.setRatios(Arrays.stream(ratios.split(",")).map(Integer::valueOf).sorted().toArray(Integer[]::new));
				curve.setDuration(duration);
				if (autoSourceWells != null)
					curve.setAutoSourceWells(Arrays.stream(autoSourceWells.split(",")).map(Integer::valueOf).toArray(Integer[]::new));

				// The three branches call the same three calculations and differ only in order.
				// When gor is false and gorOgr is true, gas is calculated before oil; in every
				// other case oil comes first. Water is always last.
				if (!curve.isAutoGenerated()) {
					if (curve.isGor()) {
						curve.calculateOilTypeCurve();
						curve.calculateGasTypeCurve();
						curve.calculateWaterTypeCurve();
						
					} else {
						if (curve.isGorOgr()) {
							curve.calculateGasTypeCurve();
							curve.calculateOilTypeCurve();
							curve.calculateWaterTypeCurve();
							
						}
						else {
							curve.calculateOilTypeCurve();
							curve.calculateGasTypeCurve();
							curve.calculateWaterTypeCurve();
							
						}
					}
				}
				logger.info(" ------------- ---------- About to update Type Curve --------- -----------");
				this.dbConnector.updateTypeCurve(curve);
				return this.prettyJsonResponse(new JsonMessage("boolean", "true"));
			}
		} catch (SQLException sqle) {
			logger.error("An error has occurred in Lower48Service::editTypeCurve() " + sqle.getMessage() + ".", sqle);
			return this.prettyJsonResponse(new JsonMessage("boolean", "false"));
		} 
	}

	

	/**
	 * Returns the single portfolio the connector gives for a user. If the connector returns null,
	 * the output is the JSON literal null.
	 */
	@Override
	public String getPortfolioByUserId(int userId) {
		logger.info("===> Lower48Service:getPortfolioByUserId");
		Portfolio portfolio = null;
		ObjectMapper objectMapper = new ObjectMapper();
		String arrayToJson = null;
		try {
			portfolio = this.dbConnector.getPortfolioByUserId(userId);
			objectMapper.enable(SerializationConfig.Feature.INDENT_OUTPUT);
			arrayToJson = objectMapper.writeValueAsString(portfolio);
		} catch (SQLException sqle) {
			logger.error("An error has occurred in Lower48Service::getPortfolioByUserId() " + sqle.getMessage() + ".", sqle);
			arrayToJson = "An error has occurred in Lower48Service::getPortfolioByUserId() " + sqle.getMessage() + ".";
		} catch (IOException ioe) {
			logger.error("An error has occurred in Lower48Service::getPortfolioByUserId() " + ioe.getMessage() + ".", ioe);
			arrayToJson = "An error has occurred in Lower48Service::getPortfolioByUserId() " + ioe.getMessage() + ".";
		}

		return arrayToJson;
	}

	/**
	 * Lists the transaction groups for a user. Failures return plain error text, as in the other
	 * list methods.
	 */
	@Override
	public String getTransactionGroupsListByUserId(int userId) {
		logger.info("===> Lower48Service:getTransactionGroupsListByUserId");
		List<TransactionGroup> transactionGroups = null;
		ObjectMapper objectMapper = new ObjectMapper();
		String arrayToJson = null;
		try {
			transactionGroups = this.dbConnector.getTransactionGroupByUserId(userId);
			objectMapper.enable(SerializationConfig.Feature.INDENT_OUTPUT);
			arrayToJson = objectMapper.writeValueAsString(transactionGroups);
		} catch (SQLException sqle) {
			logger.error("An error has occurred in Lower48Service::getTransactionGroupsListByUserId() " + sqle.getMessage() + ".", sqle);
			arrayToJson = "An error has occurred in Lower48Service::getTransactionGroupsListByUserId() " + sqle.getMessage() + ".";
		} catch (IOException ioe) {
			logger.error("An error has occurred in Lower48Service::getTransactionGroupsListByUserId() " + ioe.getMessage() + ".", ioe);
			arrayToJson = "An error has occurred in Lower48Service::getTransactionGroupsListByUserId() " + ioe.getMessage() + ".";
		}

		return arrayToJson;
	}
	
	/**
	 * Lists the individual transactions for a user, with the same failure handling.
	 */
	@Override
	public String getTransactionsListByUserId(int userId) {
		logger.info("===> Lower48Service:getTransactionsListByUserId");
		List<Transaction> transactions = null;
		ObjectMapper objectMapper = new ObjectMapper();
		String arrayToJson = null;
		try {
			transactions = this.dbConnector.getTransactionsByUserId(userId);
			objectMapper.enable(SerializationConfig.Feature.INDENT_OUTPUT);
			arrayToJson = objectMapper.writeValueAsString(transactions);
		} catch (SQLException sqle) {
			logger.error("An error has occurred in Lower48Service::getTransactionsListByUserId() " + sqle.getMessage() + ".", sqle);
			arrayToJson = "An error has occurred in Lower48Service::getTransactionsListByUserId() " + sqle.getMessage() + ".";
		} catch (IOException ioe) {
			logger.error("An error has occurred in Lower48Service::getTransactionsListByUserId() " + ioe.getMessage() + ".", ioe);
			arrayToJson = "An error has occurred in Lower48Service::getTransactionsListByUserId() " + ioe.getMessage() + ".";
		}

		return arrayToJson;
	}
	
	/**
	 * Lists the transactions belonging to one transaction group, with the same failure handling.
	 */
	@Override
	public String getTransactionsListByTransactionGroupId(int transactionGroupId) {
		logger.info("===> Lower48Service:getTransactionsListByTransactionGroupId");
		List<Transaction> transactions = null;
		ObjectMapper objectMapper = new ObjectMapper();
		String arrayToJson = null;
		try {
			transactions = this.dbConnector.getTransactionsByTransactionGroupId(transactionGroupId);
			objectMapper.enable(SerializationConfig.Feature.INDENT_OUTPUT);
			arrayToJson = objectMapper.writeValueAsString(transactions);
		} catch (SQLException sqle) {
			logger.error("An error has occurred in Lower48Service::getTransactionsListByTransactionGroupId() " + sqle.getMessage() + ".", sqle);
			arrayToJson = "An error has occurred in Lower48Service::getTransactionsListByTransactionGroupId() " + sqle.getMessage() + ".";
		} catch (IOException ioe) {
			logger.error("An error has occurred in Lower48Service::getTransactionsListByTransactionGroupId() " + ioe.getMessage() + ".", ioe);
			arrayToJson = "An error has occurred in Lower48Service::getTransactionsListByTransactionGroupId() " + ioe.getMessage() + ".";
		}

		return arrayToJson;
	}
	
	/**
	 * Serializes the full formation list. Failures return plain error text.
	 */
	@Override
	public String getFormationList() {
		logger.info("===> Lower48Service:getFormationList");
		List<Formation> formations = null;
		ObjectMapper objectMapper = new ObjectMapper();
		String arrayToJson = null;
		
		try {
			formations =  this.dbConnector.getFormations();
			objectMapper.enable(SerializationConfig.Feature.INDENT_OUTPUT);
			arrayToJson = objectMapper.writeValueAsString(formations);
		} catch (SQLException sqle) {
			logger.error("An error has occurred in Lower48Service::getFormationList() " + sqle.getMessage() + ".", sqle);
			arrayToJson = "An error has occurred in Lower48Service::getFormationList() " + sqle.getMessage() + ".";
		} catch (IOException ioe) {
			logger.error("An error has occurred in Lower48Service::getFormationList() " + ioe.getMessage() + ".", ioe);
			arrayToJson = "An error has occurred in Lower48Service::getFormationList() " + ioe.getMessage() + ".";
		}

		return arrayToJson;
	}
	
	/**
	 * Serializes the full portfolio list, not filtered by user.
	 */
	@Override
	public String getPortfolioList() {
		logger.info("===> Lower48Service:getPortfolioList");
		List<Portfolio> portfolios = null;
		ObjectMapper objectMapper = new ObjectMapper();
		String arrayToJson = null;
		
		try {
			portfolios =  this.dbConnector.getPortfolios();
			objectMapper.enable(SerializationConfig.Feature.INDENT_OUTPUT);
			arrayToJson = objectMapper.writeValueAsString(portfolios);
		} catch (SQLException sqle) {
			logger.error("An error has occurred in Lower48Service::getPortfolioList() " + sqle.getMessage() + ".", sqle);
			arrayToJson = "An error has occurred in Lower48Service::getPortfolioList() " + sqle.getMessage() + ".";
		} catch (IOException ioe) {
			logger.error("An error has occurred in Lower48Service::getPortfolioList() " + ioe.getMessage() + ".", ioe);
			arrayToJson = "An error has occurred in Lower48Service::getPortfolioList() " + ioe.getMessage() + ".";
		}

		return arrayToJson;
	}

	/**
	 * The elements are TypeCurveDetail objects, not the full TypeCurve records that getTypeCurve
	 * returns.
	 */
	@Override
	public String getTypeCurveList() {
		logger.info("===> Lower48Service:getTypeCurveList");
		List<TypeCurveDetail> typeCurves = null;
		ObjectMapper objectMapper = new ObjectMapper();
		String arrayToJson = null;
		try {
			typeCurves = this.dbConnector.getTypeCurvesList();
			objectMapper.enable(SerializationConfig.Feature.INDENT_OUTPUT);
			arrayToJson = objectMapper.writeValueAsString(typeCurves);
		} catch (SQLException sqle) {
			logger.error("An error has occurred in Lower48Service::getTypeCurveList() " + sqle.getMessage() + ".", sqle);
			arrayToJson = "An error has occurred in Lower48Service::getTypeCurveList() " + sqle.getMessage() + ".";
		} catch (IOException ioe) {
			logger.error("An error has occurred in Lower48Service::getTypeCurveList() " + ioe.getMessage() + ".", ioe);
			arrayToJson = "An error has occurred in Lower48Service::getTypeCurveList() " + ioe.getMessage() + ".";
		}

		return arrayToJson;
	}

	/**
	 * Returns one full type curve as JSON. A missing id serializes as the JSON literal null, not
	 * an error message.
	 */
	@Override
	public String getTypeCurve(int typeCurveId) {
		logger.info("===> Lower48Service:getTypeCurve");
		TypeCurve typeCurve = null;
		ObjectMapper objectMapper = new ObjectMapper();
		String arrayToJson = null;
		try {
			typeCurve = this.dbConnector.getTypeCurveById(typeCurveId);
			objectMapper.enable(SerializationConfig.Feature.INDENT_OUTPUT);
			arrayToJson = objectMapper.writeValueAsString(typeCurve);
		} catch (SQLException sqle) {
			logger.error("An error has occurred in Lower48Service::getTypeCurve() " + sqle.getMessage() + ".", sqle);
			arrayToJson = "An error has occurred in Lower48Service::getTypeCurve() " + sqle.getMessage() + ".";
		} catch (IOException ioe) {
			logger.error("An error has occurred in Lower48Service::getTypeCurve() " + ioe.getMessage() + ".", ioe);
			arrayToJson = "An error has occurred in Lower48Service::getTypeCurve() " + ioe.getMessage() + ".";
		}

		return arrayToJson;
	}

	/**
	 * Wraps the stored curve's gas, oil and water arrays, in that argument order, in a
	 * MatrixTypeCurve and serializes it. A missing curve gives an "error" message. SQL failures
	 * print a stack trace to standard error instead of the logger, and serialization failures are
	 * returned as text without logging.
	 */
	@Override
	public String getMatrixTypeCurve(int typeCurveId) {
		logger.info("===> Lower48Service:getMatrixTypeCurve.");
		String arrayToJson = null;
		ObjectMapper objectMapper = new ObjectMapper();
		objectMapper.enable(SerializationConfig.Feature.INDENT_OUTPUT);
		try {
			TypeCurve curve = this.dbConnector.getTypeCurveById(typeCurveId);
			if (curve == null) {
				String errorMessage = "Type Curve with Id: "+ typeCurveId + " does not exists in DB.";
				logger.error(errorMessage);
				return this.prettyJsonResponse(new JsonMessage("error", errorMessage));
			} else {
				MatrixTypeCurve mtc = new MatrixTypeCurve(curve.getGasTypeCurve(),curve.getOilTypeCurve(),curve.getWaterTypeCurve());
				arrayToJson = objectMapper.writeValueAsString(mtc);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			arrayToJson = "An error has occurred in Lower48Service::getMatrixTypeCurve() " + e.getMessage() + ".";
		} catch (IOException ioe) {			
			arrayToJson = "An error has occurred in Lower48Service::getMatrixTypeCurve() " + ioe.getMessage() + ".";
		}
		return arrayToJson;
	}

	/**
	 * Serializes the stored curves as a two-dimensional array with one row per entry and columns
	 * oil, gas, water, each converted from BigDecimal to double. Missing curves and failures are
	 * handled as in getMatrixTypeCurve.
	 */
	@Override
	public String getMatrixTypeCurveAll(int typeCurveId) {
		logger.info("===> Lower48Service:getMatrixTypeCurveAll.");
		String arrayToJson = null;
		ObjectMapper objectMapper = new ObjectMapper();
		objectMapper.enable(SerializationConfig.Feature.INDENT_OUTPUT);
		try {
			TypeCurve curve = this.dbConnector.getTypeCurveById(typeCurveId);
			if (curve == null) {
				String errorMessage = "Type Curve with Id: "+ typeCurveId + " does not exists in DB.";
				logger.error(errorMessage);
				return this.prettyJsonResponse(new JsonMessage("error", errorMessage));
			} else {
				// For wellHorizon 30 and flatPeriod 10 this gives 30 * 365 + 10 = 10960 rows. Each
				// of the three arrays needs at least that many non-null entries; a shorter array
				// throws ArrayIndexOutOfBoundsException, which is not caught. Entries past
				// realLength are left out.
				int realLength = curve.getWellHorizon() * 365 + curve.getFlatPeriod();
				double[][] curveMatrix = new double[realLength][3];
				BigDecimal[] oil = curve.getOilTypeCurve();
				BigDecimal[] gas = curve.getGasTypeCurve();
				BigDecimal[] water = curve.getWaterTypeCurve();
				// Only the oil length is logged next to the computed length.
				logger.info("Length from wellHorizn: " + realLength + " , from length: " + oil.length);
				for (int i = 0; i < realLength; i++) {
					// Column order is oil, gas, water, which differs from the gas, oil, water
					// argument order given to MatrixTypeCurve above.
					curveMatrix[i][0] = oil[i].doubleValue();
					curveMatrix[i][1] = gas[i].doubleValue();
					curveMatrix[i][2] = water[i].doubleValue();
				}
				arrayToJson = objectMapper.writeValueAsString(curveMatrix);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			arrayToJson = "An error has occurred in Lower48Service::getMatrixTypeCurveAll() " + e.getMessage() + ".";
		} catch (IOException ioe) {
			arrayToJson = "An error has occurred in Lower48Service::getMatrixTypeCurveAll() " + ioe.getMessage() + ".";
		}
		return arrayToJson;
	}

	/**
	 * Stores a copy of a type curve under its name with " Cloned" appended and returns the new id
	 * in an "id" JsonMessage. Unlike cloneWell, the curve's id is not reset before
	 * createTypeCurve. After a SQL failure the method returns a Java null, because arrayToJson is
	 * never assigned.
	 */
	@Override
	public String cloneTypeCurve(int typeCurveId) {
		logger.info("===> Lower48Service:cloneTypeCurve");
		String arrayToJson = null;
		try {
			TypeCurve curve = this.dbConnector.getTypeCurveById(typeCurveId);			
			if (curve == null) {
				String errorMessage = "Entity of TypeCurve with id: "+ typeCurveId + " does not exist!!";
				logger.error(errorMessage);
				return this.prettyJsonResponse(new JsonMessage("error", errorMessage));
			}
			curve.setName(curve.getName() + " Cloned");
			int cloneId = this.dbConnector.createTypeCurve(curve);
			return prettyJsonResponse(new JsonMessage("id", String.valueOf(cloneId)));
		} catch (SQLException sqle) {
			logger.error("An error has occurred in Lower48Service::cloneTypeCurve() " + sqle.getMessage() + ".", sqle);
			
		}
		
		return arrayToJson;

	}

	/**
	 * Returns the connector's delete result as a "boolean" message with "true" or "false".
	 * deleteTypeCurveById cannot throw a checked exception here, and nothing is caught.
	 */
	@Override
	public String deleteTypeCurve(int typeCurveId) {
		logger.info("===> Lower48Service:deleteTypeCurve");
		boolean deleteResponse = this.dbConnector.deleteTypeCurveById(typeCurveId);
		return this.prettyJsonResponse(new JsonMessage("boolean", String.valueOf(deleteResponse)));
	}

	/**
	 * Returns the well's drilling targets read with the connector flag true.
	 * getSimpleDrillingTargetByWellId makes the same call with false.
	 */
	@Override
	public String getDrillingTargetByWellId(int wellId) {
		logger.info("===> Lower48Service:getDrillingTargetByWellId");
		List<DrillingTarget> drillingTargetList = new ArrayList<DrillingTarget>();
		try {
			drillingTargetList = this.dbConnector.getDrillingTargetByWellId(wellId, true);
			return returnDrillingTargets(drillingTargetList, wellId);
		} catch (SQLException sqle) {
			String errorMessage = "An error has occurred in Lower48Service::getDrillingTargetByWellId() " + sqle.getMessage() + ".";
			logger.error(errorMessage, sqle);
			return this.prettyJsonResponse(new JsonMessage("error", errorMessage));
		}
	}

	/**
	 * An empty list is reported as an "error" message, so a well with no targets and an id with no
	 * well get the same answer. A null list would throw a NullPointerException at isEmpty.
	 */
	private String returnDrillingTargets(List<DrillingTarget> drillingTargetList, int wellId) {
		if (!drillingTargetList.isEmpty())
			return this.prettyJsonResponse(drillingTargetList);
		else {
			String errorMessage = "Well with Id: "+ wellId + " has not Drillings or does not exist in DB.";
			logger.error(errorMessage);
			return this.prettyJsonResponse(new JsonMessage("error", errorMessage));
		}
	}

	/**
	 * Same as getDrillingTargetByWellId except the connector flag is false, with the same
	 * empty-list handling.
	 */
	@Override
	public String getSimpleDrillingTargetByWellId(int wellId) {
		logger.info("===> Lower48Service:getSimpleDrillingTargetByWellId");
		List<DrillingTarget> drillingTargetList = new ArrayList<DrillingTarget>();
		try {
			drillingTargetList = this.dbConnector.getDrillingTargetByWellId(wellId, false);
			return returnDrillingTargets(drillingTargetList, wellId);
		} catch (SQLException sqle) {
			String errorMessage = "An error has occurred in Lower48Service::getSimpleDrillingTargetByWellId() " + sqle.getMessage() + ".";
			logger.error(errorMessage, sqle);
			return this.prettyJsonResponse(new JsonMessage("error", errorMessage));
		}
	}
	
	/**
	 * Serializes every drilling target. Failures return plain error text.
	 */
	@Override
	public String getDrillingTargetList() {
		logger.info("===> Lower48Service:getDrillingTargetList");
		List<DrillingTarget> drillingTargets = null;
		ObjectMapper objectMapper = new ObjectMapper();
		String arrayToJson = null;
		try {
			drillingTargets = this.dbConnector.getDrillingTargetList();
			objectMapper.enable(SerializationConfig.Feature.INDENT_OUTPUT);
			arrayToJson = objectMapper.writeValueAsString(drillingTargets);
		} catch (SQLException sqle) {
			logger.error("An error has occurred in Lower48Service::getDrillingTargetList() " + sqle.getMessage() + ".", sqle);
			arrayToJson = "An error has occurred in Lower48Service::getDrillingTargetList() " + sqle.getMessage() + ".";
		} catch (IOException ioe) {
			logger.error("An error has occurred in Lower48Service::getDrillingTargetList() " + ioe.getMessage() + ".", ioe);
			arrayToJson = "An error has occurred in Lower48Service::getDrillingTargetList() " + ioe.getMessage() + ".";
		}

		return arrayToJson;
	}
	

	/**
	 * Builds a target from the request and inserts it, returning the new id as JSON digits.
	 * parentIds is passed to the constructor as given. Only serialization failure is caught, and
	 * it gives a Java null.
	 */
	@Override
	public String addDrillingTarget(int typeCurveId, int formationId,
			int wellId, int[] parentIds, int reserveTypeCodeId, double typeCurvePercentage) {
		DrillingTarget drillingTarget = null;
		String arrayToJson = null;		
		try {
			drillingTarget = new DrillingTarget(typeCurveId, formationId, 
							wellId, parentIds, reserveTypeCodeId, typeCurvePercentage);			
			int drillingTargetId = this.dbConnector.createDrillingTarget(drillingTarget);
			ObjectMapper objectMapper = new ObjectMapper();
			objectMapper.enable(SerializationConfig.Feature.INDENT_OUTPUT);
			arrayToJson = objectMapper.writeValueAsString(drillingTargetId);			
		} catch (IOException ioe) {
			logger.error("An error has occurred in Lower48Service::addDrillingTarget() " + ioe.getMessage() + ".", ioe);
		}
		
		return arrayToJson;
	}

	/**
	 * Loads the target with the flag true, replaces its type curve, formation, well, parents,
	 * reserve type code and percentage, and writes it back. The response kinds match editWell:
	 * "error" for a missing id, "boolean" otherwise.
	 */
	@Override
	public String editDrillingTarget(int drillingTargetId, int typeCurveId,
			int formationId, int wellId, int[] parentIds, int reserveTypeCodeId, double typeCurvePercentage) {
		logger.info("===> Lower48Service:editDrillingTarget");
		DrillingTarget drillingTarget = null;
		try {
			drillingTarget = this.dbConnector.getDrillingTargetById(drillingTargetId, true);
			if (drillingTarget == null) {
				String errorMessage = "Entity of DrillingTarget with id: "+ drillingTargetId + " does not exist!!";
				logger.error(errorMessage);
				return this.prettyJsonResponse(new JsonMessage("error", errorMessage));
			} else {
				drillingTarget.setTypeCurveId(typeCurveId);
				drillingTarget.setFormationId(formationId);
				drillingTarget.setWellId(wellId);
				drillingTarget.setParentIds(parentIds);
				drillingTarget.setReserveTypeCodeId(reserveTypeCodeId);
				drillingTarget.setTypeCurvePercentage(typeCurvePercentage);
				this.dbConnector.updateDrillingTarget(drillingTarget);
				return this.prettyJsonResponse(new JsonMessage("boolean", "true"));
			}			
			
		} catch (SQLException sqle) {
			logger.error("An error has occurred in Lower48Service::editDrillingTarget() " + sqle.getMessage() + ".", sqle);
			return this.prettyJsonResponse(new JsonMessage("boolean", "false"));
		} 
	}

	/**
	 * Answers with the connector's boolean in a "boolean" message; nothing is caught.
	 */
	@Override
	public String deleteDrillingTarget(int drillingTargetId) {
		logger.info("===> Lower48Service:deleteDrillingTarget");
		boolean deleteResponse= this.dbConnector.deleteDrillingTargetById(drillingTargetId);
		
		return this.prettyJsonResponse(new JsonMessage("boolean", String.valueOf(deleteResponse)));
	}

	/**
	 * Returns one target as JSON. A missing id is logged and serializes as the JSON literal null.
	 */
	@Override
	public String getDrillingTargetById(int drillingTargetId) {
		logger.info("===> Lower48Service:getDrillingTargetById");
		DrillingTarget drillingTarget = null;
		ObjectMapper objectMapper = new ObjectMapper();
		String arrayToJson = null;
		try {
			drillingTarget = this.dbConnector.getDrillingTargetById(drillingTargetId, true);			
			if (drillingTarget != null) {
				logger.info("DrillingResult result:" + drillingTarget.toString());
			}
			else
				logger.error("DrillingResult " + drillingTargetId + " does not exists!");
			objectMapper.enable(SerializationConfig.Feature.INDENT_OUTPUT);
			arrayToJson = objectMapper.writeValueAsString(drillingTarget);
		} catch (SQLException sqle) {
			logger.error("An error has occurred in Lower48Service::getDrillingTargetById() " + sqle.getMessage() + ".", sqle);
			arrayToJson = "An error has occurred in Lower48Service::getDrillingTargetById() " + sqle.getMessage() + ".";
		} catch (IOException ioe) {
			logger.error("An error has occurred in Lower48Service::getDrillingTargetById() " + ioe.getMessage() + ".", ioe);
			arrayToJson = "An error has occurred in Lower48Service::getDrillingTargetById() " + ioe.getMessage() + ".";
		}

		return arrayToJson;
	}

	/**
	 * Same lookup pattern as getDrillingTargetById, for an operator: a missing id is logged and
	 * yields the JSON literal null.
	 */
	@Override
	public String getOperatorById(int operatorId) {
		logger.info("===> Lower48Service:getOperatorById");
		Operator operator = null;
		ObjectMapper objectMapper = new ObjectMapper();
		String arrayToJson = null;
		try {
			operator = this.dbConnector.getOperatorById(operatorId);			
			if (operator != null)
				logger.info("Operator result:" + operator.toString());
			else
				logger.error("Operator " + operatorId + " does not exists!");
			objectMapper.enable(SerializationConfig.Feature.INDENT_OUTPUT);
			arrayToJson = objectMapper.writeValueAsString(operator);
		} catch (SQLException sqle) {
			logger.error("An error has occurred in Lower48Service::getOperatorById() " + sqle.getMessage() + ".", sqle);
			arrayToJson = "An error has occurred in Lower48Service::getOperatorById() " + sqle.getMessage() + ".";
		} catch (IOException ioe) {
			logger.error("An error has occurred in Lower48Service::getOperatorById() " + ioe.getMessage() + ".", ioe);
			arrayToJson = "An error has occurred in Lower48Service::getOperatorById() " + ioe.getMessage() + ".";
		}

		return arrayToJson;
	}

	/**
	 * Serializes the full operator list. Failures return plain error text.
	 */
	@Override
	public String getOperatorList() {
		logger.info("===> Lower48Service:getOperatorList");
		List<Operator> operators = null;
		ObjectMapper objectMapper = new ObjectMapper();
		String arrayToJson = null;
		try {
			operators = this.dbConnector.getOperatorList();
			objectMapper.enable(SerializationConfig.Feature.INDENT_OUTPUT);
			arrayToJson = objectMapper.writeValueAsString(operators);
		} catch (SQLException sqle) {
			logger.error("An error has occurred in Lower48Service::getTypeCurveList() " + sqle.getMessage() + ".", sqle);
			arrayToJson = "An error has occurred in Lower48Service::getTypeCurveList() " + sqle.getMessage() + ".";
		} catch (IOException ioe) {
			logger.error("An error has occurred in Lower48Service::getTypeCurveList() " + ioe.getMessage() + ".", ioe);
			arrayToJson = "An error has occurred in Lower48Service::getTypeCurveList() " + ioe.getMessage() + ".";
		}

		return arrayToJson;
	}
	
	/**
	 * A null list from the connector becomes an "error" message, while an empty list is serialized
	 * as an empty JSON array. getStateList throws no checked exception here, so nothing is caught.
	 */
	@Override
	public String getStateList() {
		logger.info("===> Lower48Service:getStateList");
		List<State> states = null;
		
		states = this.dbConnector.getStateList();
		if (states == null) {
			String errorMessage = "List of States do not exist!!";
			logger.error(errorMessage);
			return this.prettyJsonResponse(new JsonMessage("error", errorMessage));
		} else
			return this.prettyJsonResponse(states);
	}
	
	/**
	 * Same null-versus-empty handling as getStateList, applied to the drill event type list.
	 */
	@Override
	public String getDrillTypesList() {
		logger.info("===> Lower48Service:getDrillTypeList");
		List<DrillEventType> drillTypes = null;
		
		drillTypes = this.dbConnector.getDrillEventTypeList();
		if (drillTypes == null) {
			String errorMessage = "List of DrillEventType do not exist!!";
			logger.error(errorMessage);
			return this.prettyJsonResponse(new JsonMessage("error", errorMessage));
		} else
			return this.prettyJsonResponse(drillTypes);
	}

	/**
	 * Changes only reportedOperator and alias of an existing operator and writes it back. A
	 * missing id gives an "error" message, otherwise a "boolean" message with "true", or "false"
	 * after a SQL failure.
	 */
	@Override
	public String editOperator(int operatorId, String reportedOperator,
			String alias) {
		logger.info("===> Lower48Service:editOperator");
		Operator operator = null;
		try {
			operator = this.dbConnector.getOperatorById(operatorId);
			if (operator == null) {
				String errorMessage = "Entity of Operator with id: "+ operatorId + " does not exist!!";
				logger.error(errorMessage);
				return this.prettyJsonResponse(new JsonMessage("error", errorMessage));
			} else {
				operator.setReportedOperator(reportedOperator);
				operator.setAlias(alias);
				this.dbConnector.updateOperator(operator);
				return this.prettyJsonResponse(new JsonMessage("boolean", "true"));
			}			
			
		} catch (SQLException sqle) {
			logger.error("An error has occurred in Lower48Service::editDrillingTarget() " + sqle.getMessage() + ".", sqle);
			return this.prettyJsonResponse(new JsonMessage("boolean", "false"));
		} 
		
	}

	/**
	 * Inserts a new operator and returns its id inside an "id" message as text, for example "12".
	 * A SQL failure returns an "error" message.
	 */
	@Override
	public String addOperator(String reportedOperator, String alias) {
		Operator operator = null;
		try {
			operator = new Operator(reportedOperator, alias);
			int operatorId = this.dbConnector.createOperator(operator);
			return this.prettyJsonResponse(new JsonMessage("id", String.valueOf(operatorId)));					
		} catch (SQLException sqle) {
			String errorMessage = "An error has occurred in Lower48Service::addOperator() " + sqle.getMessage() + ".";
			logger.error(errorMessage, sqle);
			return this.prettyJsonResponse(new JsonMessage("error", errorMessage));
		}
	}

	@Override
	public String deleteOperator(int operatorId) {
		logger.info("===> Lower48Service:deleteOperator by id: "+operatorId);
		boolean deleteResponse = this.dbConnector.deleteOperatorById(operatorId);
		return this.prettyJsonResponse(new JsonMessage("boolean", String.valueOf(deleteResponse)));
	}

	/**
	 * Returns the id the connector reports for the updated target inside an "id" message. Whether
	 * a repeated parent is accepted is up to the connector.
	 */
	@Override
	public String addParentToTarget(int targetId, int parentTargetId) {
		logger.info("===> Lower48Service:addParentToTargetid");		
		try {
			int updatedTargetId = this.dbConnector.addParentToTarget(targetId, parentTargetId);
			return this.prettyJsonResponse(new JsonMessage("id", String.valueOf(updatedTargetId)));					
		} catch (SQLException sqle) {
			String errorMessage = "An error has occurred in Lower48Service::addParentToTarget() " + sqle.getMessage() + ".";
			logger.error(errorMessage, sqle);
			return this.prettyJsonResponse(new JsonMessage("error", errorMessage));
		}
	}
	
	/**
	 * Passes the whole parentIds array for the target to the connector. The answer is "true"
	 * unless a SQL failure occurs, which gives "false"; the connector call's outcome is not
	 * otherwise inspected.
	 */
	@Override
	public String editParents(int targetId, int[] parentIds) {
		logger.info("===> Lower48Service:editParents");		
		try {
			this.dbConnector.updateParentsOfTarget(targetId, parentIds);
			return this.prettyJsonResponse(new JsonMessage("boolean", "true"));					
		} catch (SQLException sqle) {
			logger.error("An error has occurred in Lower48Service::editParents() " + sqle.getMessage() + ".", sqle);
			return this.prettyJsonResponse(new JsonMessage("boolean", "false"));
		}
	}

	/**
	 * Answers with the connector's boolean in a "boolean" message; nothing is caught.
	 */
	@Override
	public String removeParentToTarget(int targetId, int parentTargetId) {
		logger.info("===> Lower48Service:removerParentToTarget "+ parentTargetId + " of: "+targetId);
		boolean deleteResponse = this.dbConnector.removeParentOfTarget(targetId, parentTargetId);
		return this.prettyJsonResponse(new JsonMessage("boolean", String.valueOf(deleteResponse)));
	}

	/**
	 * Loads the full well, replaces only latLong and writes the whole record back, so every other
	 * field keeps its stored value. Responses match editWell.
	 */
	@Override
	public String editWellLocation(int wellId, BigDecimal[] latLong) {
		logger.info("===> Lower48Service:editWellLocation");
		Well well = null;
		try {
			well = this.dbConnector.getWellById(wellId);
			if (well == null) {
				String errorMessage = "Entity of Well with id: "+ wellId + " does not exist!!";
				logger.error(errorMessage);
				return this.prettyJsonResponse(new JsonMessage("error", errorMessage));
			} else {
				well.setLatLong(latLong);
				this.dbConnector.updateWell(well);
				return this.prettyJsonResponse(new JsonMessage("boolean", "true"));
			}
						
		} catch (SQLException sqle) {
			logger.error("An error has occurred in Lower48Service::editWellLocation() " + sqle.getMessage() + ".", sqle);
			return this.prettyJsonResponse(new JsonMessage("boolean", "false"));
		} 
	}
}
