/*
 * Declares the JAX-RS resource contract for users, billing, data feed providers, wells, type
 * curves, formations, portfolios, transactions, drilling targets, operators and lookup lists, all
 * under the root path. Each method maps one HTTP verb and path to one call: lookups mostly take
 * path or query values, while creates and edits take URL-encoded form fields. Every method carries
 * CXF's CORS annotation with allowAllOrigins set, so where the CXF CORS filter is installed it
 * admits calls from any origin. Results are Strings, except that addUser and addAddress return an
 * int and calculateTypeCurves returns a boolean.
 */
package com.jalnevel.services.ws;

import java.math.BigDecimal;

import javax.ws.rs.DELETE;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.FormParam;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.QueryParam;

import org.apache.cxf.rs.security.cors.CrossOriginResourceSharing;

@Path("/")
public interface Lower48ServiceSEI{

	//Get the user table
	@GET
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/users")
	public String getUsers();

	/**
	 * Shares /user with getUserById, told apart by POST versus GET; under JAX-RS rules, an absent
	 * corporation, state or planId field binds to 0 and an absent String field to null.
	 */
	@POST
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/user")
	public int addUser(@FormParam("title") String title, @FormParam("first") String first, 
			@FormParam("last") String last, @FormParam("account") String account, @FormParam("email") String email,
			@FormParam("password") String password, @FormParam("position") String position, @FormParam("corporation") int corporation,
			@FormParam("address") String address, @FormParam("number") String number, @FormParam("city") String city, @FormParam("state") int state,
			@FormParam("zipcode") String zipcode, @FormParam("planId") int planId);

	/**
	 * The id comes from the user_id query parameter; an absent value binds to 0, and a non-numeric
	 * one fails conversion, which JAX-RS answers with 404.
	 */
	@GET
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/user")
	public String getUserById(@QueryParam("user_id") int userId);

	/**
	 * First and last name both come from the query string, and either one arrives as null when
	 * left out.
	 */
	@GET
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/userByName")
	public String getUserByName(@QueryParam("name") String name, @QueryParam("last") String last);

	/**
	 * Takes the same name pair as getUserByName but returns billing data instead of the user.
	 */
	@GET
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/billingInfoByUser")
	public String getBillingInfoByUser(@QueryParam("name") String name, @QueryParam("last") String last);
	
	/**
	 * Unlike getUserById, reads the id as a String from the userId query parameter, so no numeric
	 * conversion happens during binding.
	 */
	@GET
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/billingInfoByUserId")
	public String getBillingInfoByUserId(@QueryParam("userId") String userId);
	
	/**
	 * Takes no parameters.
	 */
	@GET
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/corporations")
	public String getCorporations();

	/**
	 * Takes no parameters; the per-user form follows below.
	 */
	@GET
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/datafeedProviders")
	public String getDatafeedProviders();
	
	/**
	 * The user id is again a String from the userId query parameter.
	 */
	@GET
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/datafeedProvidersByUserId")
	public String getDatafeedProvidersByUserId(@QueryParam("userId") String userId);
	
	/**
	 * Takes no parameters.
	 */
	@GET
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/subscriptionPlans")
	public String getSubscriptionPlans();
	
	/**
	 * Reads the same address, number, city, state and zipcode field names that addUser reads, with
	 * state as a numeric id.
	 */
	@POST
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/address")
	public int addAddress(@FormParam("address") String address, @FormParam("number") String number, 
			@FormParam("city") String city, @FormParam("state") int state, @FormParam("zipcode") String zipcode);
	
	/**
	 * Costs, depths, perforation values and the intangible percentage bind as BigDecimal, so an
	 * absent field gives null. The int ids and selfCorrect fall back to 0 and false, and latLong
	 * is read from the latLong field.
	 */
	@POST
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/well")
	public String addWell(@FormParam("api") int api, @FormParam("wellName") String wellName, @FormParam("intangiblePercentage") BigDecimal intangiblePercentageDecimal,
			@FormParam("latLong") BigDecimal[] latLong, @FormParam("drillingCost") BigDecimal drillingCostDecimal, @FormParam("completionCost") BigDecimal completionCostDecimal,
			@FormParam("recompletionCost") BigDecimal recompletionCostDecimal, @FormParam("abandonmentCost") BigDecimal abandonmentCostDecimal, 
			@FormParam("operatorId") int operatorId, @FormParam("country") String country, @FormParam("stateId") int stateId, @FormParam("basin") String basin, 
			@FormParam("section") String section, @FormParam("township") String township,
			@FormParam("countyParish") String countyParish, @FormParam("measuredDepth") BigDecimal measuredDepthDecimal, 
			@FormParam("trueVerticalDepth") BigDecimal trueVerticalDepthDecimal, @FormParam("fluidType") String fluidType, 
			@FormParam("drillTypeId") int drillTypeId, @FormParam("upperPerforation") BigDecimal upperPerforationDecimal,
			@FormParam("lowerPerforation") BigDecimal lowerPerforationDecimal, @FormParam("perforatedIntervalLength") BigDecimal perforatedIntervalLengthDecimal,
			@FormParam("horizontalLength") BigDecimal horizontalLengthDecimal, @FormParam("selfCorrect") boolean selfCorrect, 
			@FormParam("reserveTypeCodeId") int reserveTypeCodeId );

	/**
	 * Shares /well with addWell under PUT and adds wellId. It reads operatorID, state, drillType
	 * and reserveTypeCode where addWell reads operatorId, stateId, drillTypeId and
	 * reserveTypeCodeId, so a client reusing the add form must rename those four fields.
	 */
	@PUT
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/well")
	public String editWell(@FormParam("wellId") int wellId, @FormParam("api") int api, @FormParam("wellName") String wellName, @FormParam("intangiblePercentage") BigDecimal intangiblePercentageDecimal,
			@FormParam("latLong") BigDecimal[] latLong, @FormParam("drillingCost") BigDecimal drillingCostDecimal, @FormParam("completionCost") BigDecimal completionCostDecimal,
			@FormParam("recompletionCost") BigDecimal recompletionCostDecimal, @FormParam("abandonmentCost") BigDecimal abandonmentCostDecimal, 
			@FormParam("operatorID") int operatorId, @FormParam("country") String country, @FormParam("state") int state, @FormParam("basin") String basin, 
			@FormParam("section") String section, @FormParam("township") String township,
			@FormParam("countyParish") String countyParish, @FormParam("measuredDepth") BigDecimal measuredDepthDecimal, 
			@FormParam("trueVerticalDepth") BigDecimal trueVerticalDepthDecimal, @FormParam("fluidType") String fluidType, 
			@FormParam("drillType") int drillType, @FormParam("upperPerforation") BigDecimal upperPerforationDecimal,
			@FormParam("lowerPerforation") BigDecimal lowerPerforationDecimal, @FormParam("perforatedIntervalLength") BigDecimal perforatedIntervalLengthDecimal,
			@FormParam("horizontalLength") BigDecimal horizontalLengthDecimal, @FormParam("selfCorrect") boolean selfCorrect, @FormParam("reserveTypeCode") int reserveTypeCode);
	
	/**
	 * POST with only the source well id in the path; there is no form body.
	 */
	@POST
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/cloneWell/{wellId}")
	public String cloneWell(@PathParam("wellId") int wellId);
	
	/**
	 * A non-numeric path segment fails int conversion, and JAX-RS answers it with 404 before the
	 * implementation is reached.
	 */
	@DELETE
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/deleteWell/{wellId}")
	public String deleteWell(@PathParam("wellId") int wellId);
	
	/**
	 * Takes no parameters; the single-well lookup is under /well/{wellId}.
	 */
	@GET
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/wells")
	public String getWells();
	
	/**
	 * Shares the /well prefix with the add and edit calls, but only GET reaches this method.
	 */
	@GET
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/well/{wellId}")
	public String getWellById(@PathParam("wellId") int wellId);

	/**
	 * The user id is an int path segment here, unlike the String query parameter used by the
	 * billing and data feed lookups.
	 */
	@GET
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/wellsByUserId/{userId}")
	public String getWellsByUserId(@PathParam("userId") int userId);
	
	/**
	 * Both segments are part of the template, so /wellsByFormationId/5 without the automatic value
	 * does not match this method.
	 */
	@GET
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/wellsByFormationId/{formationId}/{automatic}")
	public String getWellsByFormationId(@PathParam("formationId") int formationId, @PathParam("automatic") int automatic);
	
	/**
	 * Takes the same portfolio id as allWellsByPortfolioId below; the implementation decides which
	 * wells each returns.
	 */
	@GET
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/wellsByPortfolioId/{portfolioId}")
	public String getWellsByPortfolioId(@PathParam("portfolioId") int portfolioId);
	
	/**
	 * Separate path from wellsByPortfolioId, with the same int path segment.
	 */
	@GET
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/allWellsByPortfolioId/{portfolioId}")
	public String getAllWellsByPortfolioId(@PathParam("portfolioId") int portfolioId);
	
	/**
	 * The whole list travels in one path segment as a String; a path template variable does not
	 * span a slash, so the list's elements must be joined with some other separator.
	 */
	@GET
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/wellList/{wellList}")
	public String getWellList(@PathParam("wellList") String wellList);
	
	/**
	 * Takes oil, gas and water decline inputs plus a shared well horizon, flat period and minimum
	 * decay, and answers with a boolean rather than a String.
	 */
	@GET
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/calculateTypeCurves")
	public boolean calculateTypeCurves(@FormParam("minDecay") double minDecay, @FormParam("d1Oil") double d1Oil, @FormParam("bFactorOil") double bFactorOil, @FormParam("ipOil") double ipOil,
			@FormParam("wellHorizon") int wellHorizon, @FormParam("flatPeriod") int flatPeriod, @FormParam("d1Gas") double d1Gas, @FormParam("bFactorGas") double bFactorGas, @FormParam("ipGas") double ipGas,
			@FormParam("d1Water") double d1Water, @FormParam("bFactorWater") double bFactorWater, @FormParam("ipWater") double ipWater);
	
	//Generate TypeCurve
	@POST
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/typeCurve")
	public String addTypeCurve(
			@FormParam("name") String name, 
			@FormParam("wellHorizon") int wellHorizon,
			@FormParam("formationId") int formationId, 
			@FormParam("waterCut") boolean waterCut,
			@DefaultValue("0") @FormParam("oilGasRatio") double oilGasRatio, 
			@FormParam("autoGenerated") boolean autoGenerated,
			@DefaultValue("0") @FormParam("flatPeriod") int flatPeriod,
			@DefaultValue("0") @FormParam("dailyIPGas") double dailyIPGas, 
			@DefaultValue("0") @FormParam("dailyIPOil") double dailyIPOil,
			@DefaultValue("0") @FormParam("dailyIPWater") double dailyIPWater, 
			@DefaultValue("0") @FormParam("d1Gas") double d1Gas, 
			@DefaultValue("0") @FormParam("d1Oil") double d1Oil, 
			@DefaultValue("0") @FormParam("d1Water") double d1Water, 
			@DefaultValue("0") @FormParam("bFactorGas") double bFactorGas, 
			@DefaultValue("0") @FormParam("bFactorOil") double bFactorOil, 
			@DefaultValue("0") @FormParam("bFactorWater") double bFactorWater,
			@DefaultValue("0") @FormParam("terminalDeclineGas") double terminalDeclineGas, 
			@DefaultValue("0") @FormParam("terminalDeclineOil") double terminalDeclineOil,
			@DefaultValue("0") @FormParam("terminalDeclineWater") double terminalDeclineWater,
			@FormParam("gor") boolean gor, 
			@FormParam("gorOgr") boolean gorOgr, 
			@DefaultValue("0") @FormParam("gorInitial") double gorInitial, 
			@DefaultValue("0") @FormParam("gorFinal") double gorFinal, 
			@DefaultValue("0") @FormParam("gorFinalHorizon") double gorFinalHorizon,
			@DefaultValue("0") @FormParam("waterCutInitial") double waterCutInitial, 
			@DefaultValue("0") @FormParam("waterCutFinal") double waterCutFinal, 
			@DefaultValue("0") @FormParam("waterCutFinalHorizon") double waterCutFinalHorizon,  
			@DefaultValue("0") @FormParam("minDecay") double minDecay, 
			@FormParam("ratios") String ratios, 
			@DefaultValue("0") @FormParam("duration") int duration,
			@FormParam("autoSourceWells") String autoSourceWells);
	
	@PUT
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/typeCurve")
	public String editTypeCurve(@FormParam("typeCurveId") int typeCurveId, @FormParam("name") String name, @FormParam("wellHorizon") int wellHorizon,
			@FormParam("formationId") int formationId, @FormParam("waterCut") boolean waterCut, @FormParam("oilGasRatio") double oilGasRatio, 
			@FormParam("flatPeriod") int flatPeriod,@FormParam("dailyIPGas") double dailyIPGas, @FormParam("dailyIPOil") double dailyIPOil,
			@FormParam("dailyIPWater") double dailyIPWater, @FormParam("d1Gas") double d1Gas, @FormParam("d1Oil") double d1Oil, @FormParam("d1Water") double d1Water,
			@FormParam("bFactorGas") double bFactorGas, @FormParam("bFactorOil") double bFactorOil, @FormParam("bFactorWater") double bFactorWater,
			@FormParam("terminalDeclineGas") double terminalDeclineGas, @FormParam("terminalDeclineOil") double terminalDeclineOil, @FormParam("terminalDeclineWater") double terminalDeclineWater, 
			@FormParam("gorOgr")boolean gorOgr, @FormParam("gor") boolean gor, @FormParam("gorInitial") double gorInitial, @FormParam("gorFinal") double gorFinal, @FormParam("gorFinalHorizon") double gorFinalHorizon, 
			@FormParam("waterCutInitial") double waterCutInitial, @FormParam("waterCutFinal") double waterCutFinal, @FormParam("waterCutFinalHorizon") double waterCutFinalHorizon, 
			@FormParam("minDecay") double minDecay, @FormParam("ratios") String ratios, @FormParam("duration") int duration, @FormParam("autoSourceWells") String autoSourceWells);
	
	/**
	 * Takes no parameters; a single curve is fetched by id below.
	 */
	@GET
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/typeCurves")
	public String getTypeCurveList();
	
	/**
	 * The type curve id is an int path segment.
	 */
	@GET
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/typeCurve/{typeCurveId}")
	public String getTypeCurve(@PathParam("typeCurveId") int typeCurveId);
	
	/**
	 * Takes the same type curve id as matrixTypeCurveAll below, under a separate path.
	 */
	@GET
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/matrixTypeCurve/{typeCurveId}")
	public String getMatrixTypeCurve(@PathParam("typeCurveId") int typeCurveId);
	
	//get all curves
	@GET
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/matrixTypeCurveAll/{typeCurveId}")
	public String getMatrixTypeCurveAll(@PathParam("typeCurveId") int typeCurveId);
	
	/**
	 * POST with only the source type curve id in the path.
	 */
	@POST
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/cloneTypeCurve/{typeCurveId}")
	public String cloneTypeCurve(@PathParam("typeCurveId") int typeCurveId);
	
	/**
	 * A non-numeric id segment fails conversion and ends in a 404.
	 */
	@DELETE
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/deleteTypeCurve/{typeCurveId}")
	public String deleteTypeCurve(@PathParam("typeCurveId") int typeCurveId);
	
	/**
	 * Takes no parameters.
	 */
	@GET
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/formations")
	public String getFormationList();
	
	/**
	 * Takes no parameters.
	 */
	@GET
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/portfolios")
	public String getPortfolioList();
	
	/**
	 * The segment after /portfolio is bound as a user id, not a portfolio id.
	 */
	@GET
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/portfolio/{userId}")
	public String getPortfolioByUserId(@PathParam("userId") int userId);
	
	/**
	 * The user id is an int path segment.
	 */
	@GET
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/transactionGroups/{userId}")
	public String getTransactionGroupsListByUserId(@PathParam("userId") int userId);
	
	/**
	 * Keyed by the same user id as the transaction group lookup above.
	 */
	@GET
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/transactionsByUser/{userId}")
	public String getTransactionsListByUserId(@PathParam("userId") int userId);
	
	/**
	 * Keyed by the transaction group id.
	 */
	@GET
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/transactionsByTransactionGroupId/{transactionGroupId}")
	public String getTransactionsListByTransactionGroupId(@PathParam("transactionGroupId") int transactionGroupId);
	
	/**
	 * Keyed by one transaction id.
	 */
	@GET
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/wellsByTransactionId/{transactionId}")
	public String getWellsByTransactionId(@PathParam("transactionId") int transactionId);
	
	/**
	 * Keyed by the transaction group id, like the transaction list above.
	 */
	@GET
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/wellsByTransactionGroupId/{transactionGroupId}")
	public String getWellsByTransactionGroupId(@PathParam("transactionGroupId") int transactionGroupId);
	
	/**
	 * A path such as /drillingTarget/ByWell/7 has two segments after /drillingTarget, so it cannot
	 * match /drillingTarget/{drillingTargetId}, whose variable spans one segment.
	 */
	@GET
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/drillingTarget/ByWell/{wellId}")
	public String getDrillingTargetByWellId(@PathParam("wellId") int wellId);
	
	/**
	 * Takes the same well id as the full lookup above, under its own path.
	 */
	@GET
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/simpleDrillingTarget/ByWell/{wellId}")
	public String getSimpleDrillingTargetByWellId(@PathParam("wellId") int wellId);
	
	/**
	 * A bare /drillingTarget/ByWell request matches here with ByWell as the id, which fails int
	 * conversion and ends in a 404.
	 */
	@GET
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/drillingTarget/{drillingTargetId}")
	public String getDrillingTargetById(@PathParam("drillingTargetId") int drillingTargetId);
	
	/**
	 * Takes no parameters.
	 */
	@GET
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/drillingTargets")
	public String getDrillingTargetList();
	
	/**
	 * Shares /drillingTarget with editDrillingTarget, told apart by POST and PUT; parentIds
	 * carries several ids under one form field name.
	 */
	@POST
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/drillingTarget")
	public String addDrillingTarget(@FormParam("typeCurveId") int typeCurveId, @FormParam("formationId") int formationId, @FormParam("wellId") int wellId,
			@FormParam("parentIds") int[] parentIds, @FormParam("reserveTypeCodeId") int reserveTypeCodeId, @FormParam("typeCurvePercentage") double typeCurvePercentage);
	
	/**
	 * Same fields as addDrillingTarget, plus drillingTargetId to pick the record.
	 */
	@PUT
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/drillingTarget")
	public String editDrillingTarget(@FormParam("drillingTargetId") int drillingTargetId, @FormParam("typeCurveId") int typeCurveId, @FormParam("formationId") int formationId, @FormParam("wellId") int wellId,
			@FormParam("parentIds") int[] parentIds, @FormParam("reserveTypeCodeId") int reserveTypeCodeId, @FormParam("typeCurvePercentage") double typeCurvePercentage);
	
	/**
	 * The target id is an int path segment.
	 */
	@DELETE
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/deleteDrillingTarget/{drillingTargetId}")
	public String deleteDrillingTarget(@PathParam("drillingTargetId") int drillingTargetId);
	
	/**
	 * The operator id is an int path segment.
	 */
	@GET
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/operator/{operatorId}")
	public String getOperatorById(@PathParam("operatorId") int operatorId);
	
	/**
	 * Takes no parameters.
	 */
	@GET
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/operators")
	public String getOperatorList();
	
	/**
	 * Binding uses the annotation values, so the client must send the lower case field name
	 * reportedoperator, not the Java parameter's camel case.
	 */
	@PUT
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/operator")
	public String editOperator(@FormParam("operatorId") int operatorId, @FormParam("reportedoperator") String reportedOperator, @FormParam("alias") String alias);
	
	/**
	 * Uses the same reportedoperator and alias field names as editOperator but has no operatorId.
	 */
	@POST
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/operator")
	public String addOperator(@FormParam("reportedoperator") String reportedOperator, @FormParam("alias") String alias);
	
	/**
	 * The operator id is an int path segment.
	 */
	@DELETE
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/deleteOperator/{operatorId}")
	public String deleteOperator(@PathParam("operatorId") int operatorId);
	
	/**
	 * Takes no parameters.
	 */
	@GET
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/states")
	public String getStateList();
	
	/**
	 * Takes no parameters.
	 */
	@GET
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/drillTypes")
	public String getDrillTypesList();

	/**
	 * Adds one parent id at a time, while editParents takes the whole array in parentTargetIds;
	 * all three parent calls share /parentToTarget and differ by verb.
	 */
	@POST
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/parentToTarget")
	public String addParentToTarget(@FormParam("targetId") int targetId, @FormParam("parentTargetId") int parentTargetId);
	
	/**
	 * parentTargetIds carries several ids under one form field name.
	 */
	@PUT
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/parentToTarget")
	public String editParents(@FormParam("targetId") int targetId, @FormParam("parentTargetIds") int[] parentTargetIds);
	
	/**
	 * Reads both ids from form fields, so the client must send them as a URL-encoded body rather
	 * than in the query string.
	 */
	@DELETE
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/parentToTarget")
	public String removeParentToTarget(@FormParam("targetId") int targetId, @FormParam("parentTargetId") int parentTargetId);
	
	/**
	 * Reads the same latLong field as addWell and editWell, so a location change needs only the
	 * well id and coordinates.
	 */
	@PUT
	@CrossOriginResourceSharing(allowAllOrigins = true)
	@Path("/wellLocation")
	public String editWellLocation(@FormParam("wellId") int wellId, @FormParam("latLong") BigDecimal[] latLong);
}
