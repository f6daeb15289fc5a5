/*
 * Holds the SQL text for a PostgreSQL data layer as compile-time string constants, grouped by
 * table: drilling targets, event types, operators, transactions, wells, users and their lookups,
 * portfolios, formations, type curves and reserve codes. Callers prepare a statement from a
 * constant and bind each ? by position, so the order of placeholders in the text is the contract
 * with the binding code. Inserts that end in RETURNING yield the generated key as a one-row
 * result. The parents and wells columns are arrays, handled with array_append, array_remove,
 * unnest and = ANY. Nothing here holds state.
 */
package com.jalnevel.pg.db;

/**
 * Only static final String fields, so every value is fixed when the class loads and can be shared
 * by any number of threads.
 */
public class SQLConstants {

	//DrillingTarget
	public static final String GET_DRILLINGTARGET_BY_WELLID = "SELECT "
			+ "drilling_target_id, type_curve_id, formationid, well_id, parents, reserve_type_code, type_curve_percentage "
			+ "FROM public.drilling_target WHERE well_id=? order by drilling_target_id";
	
	public static final String GET_DRILLINGTARGET_BY_ID = "SELECT "
			+ "drilling_target_id, type_curve_id, formationid, well_id, parents, reserve_type_code, type_curve_percentage "
			+ "FROM public.drilling_target WHERE drilling_target_id=? order by drilling_target_id";

	public static final String GET_DRILLINGTARGET_LIST = "SELECT "
			+ "drilling_target_id, type_curve_id, formationid, well_id, parents, reserve_type_code, type_curve_percentage "
			+ "FROM public.drilling_target  order by drilling_target_id";

	/**
	 * Binds six values in column order; drilling_target_id is generated by the database and comes
	 * back as the single column of the result, so this must be run as a query, not as an update.
	 */
	public static final String INSERT_DRILLINGTARGET = "INSERT INTO public.drilling_target(type_curve_id, formationid, well_id, parents, reserve_type_code, type_curve_percentage) VALUES (?, ?, ?, ?, ?, ?) RETURNING drilling_target_id";

	/**
	 * Seven placeholders: the six data columns in insert order, then the target id as the seventh.
	 */
	public static final String UPDATE_DRILLINGTARGET = "UPDATE public.drilling_target SET type_curve_id=?, formationid=?, well_id=?, parents=?, reserve_type_code=?, type_curve_percentage=? WHERE drilling_target_id=?";

	public static final String DELETE_DRILLINGTARGET = "DELETE FROM public.drilling_target WHERE drilling_target_id=?";

	/**
	 * Replaces the whole parents array in one step; bind the array first and the target id second.
	 */
	public static final String SET_DRILLINGTARGET_PARENTS_BY_ID = "UPDATE drilling_target SET parents = ? where drilling_target_id = ?";
	
	/**
	 * array_remove drops every element equal to the bound value, not just the first, so a parent
	 * appended twice is fully removed by one call.
	 */
	public static final String REMOVE_DRILLINGTARGET_TO_PARENTS_BY_ID = "UPDATE " + 
			"drilling_target " + 
			"SET parents = array_remove(parents, ?) " + 
			"where drilling_target_id = ?";
	
	/**
	 * array_append does not check for an existing entry, so adding the same parent twice leaves it
	 * in the array twice.
	 */
	public static final String ADD_DRILLINGTARGET_TO_PARENTS_BY_ID = "UPDATE " + 
			"drilling_target " + 
			"SET parents = array_append(parents, ?) " + 
			"where drilling_target_id = ?";
	
	//DrillEventType
	public static final String GET_DRILLEVENTTYPE_BY_ID = "SELECT drilling_event_type, description FROM public.drilling_event_types WHERE drilling_event_type=?";

	public static final String GET_DRILLEVENTTYPE_LIST = "SELECT drilling_event_type, description FROM public.drilling_event_types";
	
	//Operator
	public static final String GET_OPERATOR_BY_ID = "SELECT operatorid, reportedoperator, alias FROM public.operator WHERE operatorid=?";

	public static final String GET_OPERATOR_LIST = "SELECT operatorid, reportedoperator, alias FROM public.operator ";

	/**
	 * Unlike the other inserts the key operatorid is supplied by the caller as the first value,
	 * and no generated id is returned.
	 */
	public static final String INSERT_OPERATOR = "INSERT INTO "
			+ "public.operator(operatorid, reportedoperator, alias) "
			+ "VALUES (?, ?, ?)";

	/**
	 * The operator id is the last of three placeholders, after the two columns being set.
	 */
	public static final String UPDATE_OPERATOR = "UPDATE public.operator "
			+ "SET reportedoperator=?, alias=? "
			+ "WHERE operatorid=?";

	public static final String DELETE_OPERATOR = "DELETE FROM public.operator "
			+ "WHERE operatorid=?";

	//TransactionGroup
	public static final String GET_TRANSACTIONGROUP_BY_ID = "select transaction_group_id, portfolio_id, description from transaction_groups where transaction_group_id=?";

    /**
     * Reaches groups only through the portfolio that owns them, so a group whose portfolio_id has
     * no matching portfolio is never returned.
     */
    public static final String GET_TRANSACTIONGROUP_BY_USERID = "select tg.transaction_group_id, tg.portfolio_id, tg.description from transaction_groups tg join portfolios p on p.portfolio_id=tg.portfolio_id where p.user_id=?";
    
    public static final String GET_TRANSACTION_BY_TRANSACTIONGROUPID = "select t.transaction_id, t.transaction_group_id, t.portfolio_id, t.wells, t.description from transactions t where transaction_group_id=?";

    /**
     * Both placeholders take the same user id. The first branch finds transactions through their
     * group's portfolio, the second through a portfolio set on the transaction itself; UNION
     * merges the two and removes identical rows, so a transaction matched both ways appears once.
     */
    public static final String GET_TRANSACTION_LIST_BY_USERID = "select t.transaction_id, t.transaction_group_id, t.portfolio_id, t.wells, t.description from transactions t join transaction_groups tg on t.transaction_group_id=tg.transaction_group_id join portfolios p on p.portfolio_id=tg.portfolio_id where p.user_id=? "
			+ "union "
			+ "select t.transaction_id, t.transaction_group_id, t.portfolio_id, t.wells, t.description from transactions t join portfolios p on p.portfolio_id=t.portfolio_id where p.user_id=?";
    
    /**
     * Returns one row per transaction in the group, each carrying its whole wells array, ordered
     * by transaction id.
     */
    public static final String GET_WELL_LIST_BY_TRANSACTION_GROUP_ID = "select transaction_id, wells from transactions t where t.transaction_group_id=?  order by transaction_id"; 

    public static final String GET_WELL_LIST_BY_TRANSACTION_ID = "select t.wells from transactions t where transaction_id=?";
    
    public static final String GET_WELL_LIST_BY_PORTFOLIO_ID = "select transaction_id, wells from transactions where portfolio_id=?";
    
    /**
     * Both placeholders take the same portfolio id: the first branch matches transactions tied to
     * it directly, the second those in groups it owns. ORDER BY 1 applies to the merged result and
     * sorts by transaction_id.
     */
    public static final String GET_WELL_LIST_BY_TRANSACTION_ID_AND_PORTFOLIO_ID = "select t.transaction_id, t.wells from transactions t where t.portfolio_id=? "
			+ "union "
			+ "select t.transaction_id, t.wells from transaction_groups tg join transactions t on t.transaction_group_id=tg.transaction_group_id where tg.portfolio_id=? "
			+ "ORDER BY 1";

	//Well
	public static final String GET_WELL_LIST = "SELECT well_id, api, name, intangiblePercentage, latLong, drillingCost, completionCost, recompletionCost, abandonmentCost, operatorID, country, "
			+ "state, basin, section, township, countyParish, measuredDepth, trueVerticalDepth, fluidType, drillType, upperPerforation, lowerPerforation, perforatedIntervalLength, horizontalLength, selfCorrect, reserveTypeCode "
			+ "FROM public.wells ORDER BY 1";
	
	/**
	 * = ANY (?) expects one array parameter holding all wanted ids rather than one placeholder per
	 * id.
	 */
	public static final String GET_WELL_LIST_BY_IDS = "SELECT well_id, api, name, intangiblePercentage, latLong, drillingCost, completionCost, recompletionCost, abandonmentCost, operatorID, country, "
			+ "state, basin, section, township, countyParish, measuredDepth, trueVerticalDepth, fluidType, drillType, upperPerforation, lowerPerforation, perforatedIntervalLength, horizontalLength, selfCorrect, reserveTypeCode "
			+ "FROM public.wells where well_id = ANY (?) ORDER BY 1";
	
	public static final String GET_WELL_BY_ID = "SELECT well_id, api, name, intangiblePercentage, latLong, drillingCost, completionCost, recompletionCost, abandonmentCost, operatorID, country, "
			+ "state, basin, section, township, countyParish, measuredDepth, trueVerticalDepth, fluidType, drillType, upperPerforation, lowerPerforation, perforatedIntervalLength, horizontalLength, selfCorrect, reserveTypeCode "
			+ "FROM public.wells where well_id=? ORDER BY 1";

	/**
	 * PostgreSQL folds unquoted names to lower case, so these lower-case columns are the same ones
	 * the selects name in camel case. There are 25 values and well_id comes back through
	 * RETURNING.
	 */
	public static final String INSERT_WELL = "INSERT INTO public.wells(api, name, intangiblepercentage, latlong, drillingcost, completioncost, recompletioncost, abandonmentcost, operatorid, "
			+ "country, state, basin, section, township, countyparish, measureddepth, trueverticaldepth, fluidtype, "
			+ "drilltype, upperperforation, lowerperforation, perforatedintervallength, horizontallength, selfcorrect, reservetypecode) "
			+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?) RETURNING well_id";
	
	/**
	 * Twenty-six placeholders: the 25 columns in the same order as the insert, then well_id last.
	 */
	public static final String UPDATE_WELL = "UPDATE public.wells " 
			+ "SET api=?, name=?, intangiblepercentage=?, latlong=?, drillingcost=?, completioncost=?, "
			+ "recompletioncost=?, abandonmentcost=?, operatorid=?, country=?, state=?, basin=?, section=?, township=?, "
			+ "countyparish=?, measureddepth=?, trueverticaldepth=?, fluidtype=?, drilltype=?, upperperforation=?, "
			+ "lowerperforation=?, perforatedintervallength=?, horizontallength=?, selfcorrect=?, reservetypecode=? "
			+ "WHERE well_id=?";

	/**
	 * Deletion goes through a stored function called inside a SELECT, so the statement is run as a
	 * query and its result is whatever that function returns.
	 */
	public static final String DELETE_WELL_BY_ID = "SELECT public.sp_tg_delete_well(?)";
	
	
	/**
	 * Both placeholders take the same user id. The comma before wells w cross-joins every well
	 * with each of the user's transactions, the subquery limits the wells to ids found by
	 * unnesting those transactions' well arrays, and DISTINCT ON collapses the repeats to one row
	 * per well. PostgreSQL needs the ORDER BY to start with the DISTINCT ON expression, which
	 * ORDER BY 1 does.
	 */
	public static final String GET_WELL_BY_USERID_AND_TRANSACTION = "SELECT " +
					"distinct on (w.well_id) w.well_id, " +
					"w.api, " +
					"w.name, " +
					"w.intangiblePercentage, " +
					"w.latLong, " +
					"w.drillingCost, " +
					"w.completionCost, " +
					"w.recompletionCost, " +
					"w.abandonmentCost, " +
					"w.operatorID, " +
					"w.country, " +
					"w.state, " +
					"w.basin, " +
					"w.section, " +
					"w.township, " +
					"w.countyParish, " +
					"w.measuredDepth, " +
					"w.trueVerticalDepth, " +
					"w.fluidType, " +
					"w.drillType, " +
					"w.upperPerforation, " +
					"w.lowerPerforation, " +
					"w.perforatedIntervalLength, " +
					"w.horizontalLength, " +
					"w.selfCorrect, " +
					"w.reserveTypeCode from users u join portfolios p on p.user_id=u.user_id join transactions t on t.portfolio_id=p.portfolio_id, wells w  " +
					"where u." +
					"user_id=? " +
					"and w.well_id in (select unnest(t1.wells) from users u1 join portfolios p1 on p1.user_id=u1.user_id join transactions t1 on t1.portfolio_id=p1.portfolio_id, wells w1  " +
					"where u1.user_id=?) " +
					"ORDER BY 1";
    
		/**
		 * Same shape as the query above, with the same user id bound twice, but transactions are
		 * reached through transaction_groups of the user's portfolios instead of through a
		 * portfolio set on the transaction.
		 */
		public static final String GET_WELL_BY_USERID = "select distinct on (w.well_id) w.well_id, w.api, w.name, w.intangiblePercentage, w.latLong, w.drillingCost, w.completionCost, w.recompletionCost, w.abandonmentCost, w.operatorID, w.country, "
						+ "w.state, w.basin, w.section, w.township, w.countyParish, w.measuredDepth, w.trueVerticalDepth, w.fluidType, w.drillType, w.upperPerforation, w.lowerPerforation, w.perforatedIntervalLength, "
						+ "w.horizontalLength, w.selfCorrect, w.reserveTypeCode "
						+ "from users u join portfolios p on p.user_id=u.user_id join transaction_groups tg on tg.portfolio_id=p.portfolio_id join transactions t on t.transaction_group_id=tg.transaction_group_id, wells w  "
						+ "where u.user_id=? "
						+ "and w.well_id in (select unnest(t1.wells) from users u1 join portfolios p1 on p1.user_id=u1.user_id join transaction_groups tg1 on tg1.portfolio_id=p1.portfolio_id join transactions t1 "
						+ "on t1.transaction_group_id=tg1.transaction_group_id, wells w1  "
						+ "where u1.user_id=?) "
						+ "ORDER BY 1";

	//USER
	public static final String GET_USER_LIST_ORDERED_BY_USERID = "SELECT * FROM public.users ORDER BY user_id ASC ";

	/**
	 * No password column is set here, so an update leaves the stored password as it is; the user
	 * id is the tenth and last placeholder.
	 */
	public static final String UPDATE_USER = "UPDATE public.users " 
					+ "SET title=?, first_name=?, last_name=?, account_number=?, "
					+ "email=?, position=?, address_id=?, corporation_id=?, plan_id=? "
					+ "WHERE user_id=?";

	public static final String GET_USER_BY_ID = "SELECT * FROM public.users WHERE user_id=? ORDER BY user_id ASC ";
			
	/**
	 * First and last name need not be unique, so this can return several users, ordered by id.
	 */
	public static final String GET_USER_BY_NAME = "SELECT * FROM public.users WHERE first_name=? and last_name=? ORDER BY user_id ASC ";

	/**
	 * Ten values including password, with user_id returned by RETURNING.
	 */
	public static final String INSERT_USER = "INSERT INTO public.users( title, first_name, last_name, account_number, "
					+ "email, password, position, address_id, corporation_id, plan_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?) RETURNING user_id";

	/**
	 * Returns the new address_id, which a caller can then bind into the address_id column of a
	 * user insert or update.
	 */
	public static final String INSERT_ADDRESS = "INSERT INTO public.addresses "
	+ "( address, apt_number, city, state_id, zip_code) VALUES (?, ?, ?, ?, ?) RETURNING address_id";
	
	public static final String GET_ADDRESS_BY_ID = "SELECT " 
					+ "address_id, address, apt_number, city, state_id, zip_code "
					+ "from addresses where address_id=?";
	
	public static final String GET_STATE_BY_ID = "SELECT "
					+ "state_id, state_code, state_name "
					+ "from public.states where state_id=?";
											
	public static final String GET_STATE_LIST = "SELECT "
					+ "state_id, state_code, state_name "
					+ "from public.states";
	
	public static final String GET_CORPORATION_BY_ID = "SELECT "
					+ "corporation_id, corporation_name "
					+ "from public.corporations where corporation_id=?";
											
	public static final String GET_CORPORATION_LIST = "SELECT "
					+ "corporation_id, corporation_name "
					+ "from public.corporations";
		
	public static final String GET_PLAN_BY_ID = "SELECT "
					+ "plan_id, description, cost, discount "
					+ "from public.subscription_plans where plan_id=?";
												
	public static final String GET_PLAN_LIST = "SELECT "
					+ "plan_id, description, cost, discount "
					+ "from public.subscription_plans";

	public static final String GET_PORTFOLIO_LIST = "SELECT portfolio_id, user_id, portfolio_description "
			+ "FROM public.portfolios";
	
	public static final String GET_PORTFOLIO_BY_ID = "select portfolio_id, user_id, portfolio_description from portfolios where portfolio_id=?";
	
	public static final String GET_PORTFOLIO_BY_USERID = "select portfolio_id, user_id, portfolio_description from portfolios where user_id=?";
	
	public static final String GET_FORMATION_LIST = "SELECT "
					+ "formationid, formationname, boundaries "
					+ "FROM public.formations";

	public static final String GET_FORMATION_BY_ID = "SELECT "
			+ "formationid, formationname, boundaries "
			+ "FROM public.formations where formationid=?";
	
	/**
	 * The first column is the production count, so every well column sits one position later than
	 * in the other well selects. HAVING keeps only wells with at least six distinct production
	 * rows; the count is taken after the joins, so a well appears once per group even when it has
	 * several drilling targets in the formation.
	 */
	public static final String GET_WELL_BY_FORMATION_ABOVE_5 = "select count(distinct wp.well_production_id), w.well_id, w.api, w.name, w.intangiblePercentage, w.latLong, w.drillingCost, w.completionCost, w.recompletionCost, w.abandonmentCost, w.operatorID, w.country, "
		+ "w.state, w.basin, w.section, w.township, w.countyParish, w.measuredDepth, w.trueVerticalDepth, w.fluidType, w.drillType, w.upperPerforation, w.lowerPerforation, w.perforatedIntervalLength, "
		+ "w.horizontalLength, w.selfCorrect, w.reserveTypeCode "
		+ "from formations f join drilling_target dt on dt.formationid=f.formationid join wells w on w.well_id=dt.well_id join well_production wp on w.well_id = wp.well_id  "
		+ "where f.formationid=? "
		+ "group by w.well_id, w.api, w.name, w.intangiblePercentage, w.drillingCost, w.completionCost, "
		+ "w.recompletionCost, w.abandonmentCost, w.operatorID, w.country, w.state, w.basin, w.section, w.township, w.countyParish, w.measuredDepth, w.trueVerticalDepth, w.fluidType, "
		+ "w.drillType, w.upperPerforation, w.lowerPerforation, w.perforatedIntervalLength, w.horizontalLength, w.selfCorrect, w.reserveTypeCode "
		+ "having count(distinct wp.well_production_id) > 5";
	
	/**
	 * A well with several drilling targets in the formation would join once per target; DISTINCT
	 * ON keeps one row per well, and since every selected column comes from wells the kept row is
	 * the same whichever is chosen.
	 */
	public static final String GET_WELL_BY_FORMATION_ID = "select distinct on (w.well_id) w.well_id, w.api, w.name, w.intangiblePercentage, w.latLong, w.drillingCost, w.completionCost, w.recompletionCost, w.abandonmentCost, w.operatorID, w.country, "
			+ "w.state, w.basin, w.section, w.township, w.countyParish, w.measuredDepth, w.trueVerticalDepth, w.fluidType, w.drillType, w.upperPerforation, w.lowerPerforation, w.perforatedIntervalLength, "
			+ "w.horizontalLength, w.selfCorrect, w.reserveTypeCode "
			+ "from formations f join drilling_target dt on dt.formationid=f.formationid join wells w on w.well_id=dt.well_id "
			+ "where f.formationid=?";
	
	/**
	 * The three curve columns are double-quoted because their names are mixed case; unquoted,
	 * PostgreSQL would fold them to lower case and not find them.
	 */
	public static final String GET_TYPECURVE_BY_ID = "select type_curve_id, \"OilTypeCurveXY\", \"GasTypeCurveXY\", \"WaterTypeCurveXY\", autogenerated, description from type_curve where type_curve_id=?";
	
	/**
	 * Returns the detail parameters without type_curve_id or type_curve_name, so the caller
	 * already knows which curve it asked for.
	 */
	public static final String GET_TYPECURVEDETAIL_BY_TYPECURVEID = "SELECT "
			+ "well_horizon, formation_id, watercut, oil_gas_ratio, flatperiod, gor_og, gor_og_initial, gor_og_final, gor_og_final_horizon, watercut_initial, watercut_final, watercut_final_horizon, "
			+ "daily_ip_gas, daily_ip_oil,  daily_ip_water, terminal_decline_gas, terminal_decline_oil, terminal_decline_water, d1_gas, d1_oil, d1_water, b_factor_gas,  b_factor_oil, b_factor_water, "
			+ "min_decay, gor, ratios, duration, auto_source_wells "
			+ "FROM public.type_curve_detail where type_curve_id=?";
											
	
	/**
	 * Curves are listed from both the detail and the autodetail tables; UNION drops identical rows
	 * and the final ORDER BY sorts the combined result by curve id.
	 */
	public static final String GET_TYPECURVE_LIST_ORDER_BY_TYPECURVEID = "SELECT "
			+ "tc.type_curve_id, tc.autogenerated, tcd.formation_id, tcd.type_curve_name "
			+ "FROM public.type_curve tc JOIN public.type_curve_detail tcd ON tc.type_curve_id=tcd.type_curve_id "
		    + "UNION "
		    + "SELECT "
		    + "tc.type_curve_id, tc.autogenerated, tcd.formation_id, tcd.type_curve_name "
		    + "FROM public.type_curve tc JOIN public.type_curve_autodetail tcd ON tc.type_curve_id=tcd.type_curve_id " 
		    + "order by type_curve_id";

	/**
	 * The detail row is inserted separately with INSERT_TYPECURVEDETAIL, using the type_curve_id
	 * this statement returns.
	 */
	public static final String INSERT_TYPECURVE = "INSERT INTO public.type_curve(autogenerated, description, \"OilTypeCurveXY\", \"GasTypeCurveXY\", \"WaterTypeCurveXY\") VALUES (?, ?, ?, ?, ?) RETURNING type_curve_id";
	
	/**
	 * Thirty-one values, with type_curve_id first so the detail row is keyed to its parent curve.
	 */
	public static final String INSERT_TYPECURVEDETAIL = "INSERT INTO public.type_curve_detail( type_curve_id, type_curve_name, well_horizon, formation_id, watercut, oil_gas_ratio, flatperiod, gor_og, gor_og_initial, "
			+ "gor_og_final, gor_og_final_horizon, watercut_initial, watercut_final, watercut_final_horizon, daily_ip_gas, daily_ip_oil, daily_ip_water, terminal_decline_gas, "
			+ "terminal_decline_oil, terminal_decline_water, d1_gas, d1_oil, d1_water, b_factor_gas, b_factor_oil, b_factor_water, min_decay, gor, ratios, duration, auto_source_wells) "
					+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	
	/**
	 * The curve id is the sixth placeholder, after the five columns being set.
	 */
	public static final String UPDATE_TYPECURVE = "UPDATE public.type_curve SET autogenerated=?, description=?, \"OilTypeCurveXY\"=?, \"GasTypeCurveXY\"=?, \"WaterTypeCurveXY\"=? WHERE type_curve_id = ? ";
	
	/**
	 * Thirty-one placeholders: the thirty detail columns from type_curve_name on, then
	 * type_curve_id last. Every detail row with that curve id is rewritten.
	 */
	public static final String UPDATE_TYPECURVE_DETAIL = "UPDATE public.type_curve_detail SET type_curve_name=?, well_horizon=?, formation_id=?, watercut=?, oil_gas_ratio=?, "
			+ "flatperiod=?, gor_og=?, gor_og_initial=?, gor_og_final=?, gor_og_final_horizon=?, watercut_initial=?, watercut_final=?, watercut_final_horizon=?, "
			+ "daily_ip_gas=?, daily_ip_oil=?, daily_ip_water=?, terminal_decline_gas=?, terminal_decline_oil=?, terminal_decline_water=?, d1_gas=?, d1_oil=?, d1_water=?, "
			+ "b_factor_gas=?, b_factor_oil=?, b_factor_water=?, min_decay=?, gor=?, ratios=?, "
			+ "duration=?, auto_source_wells=? WHERE type_curve_id=?";
	
	/**
	 * Removes the detail rows keyed by a curve id; running it before DELETE_TYPECURVE_BY_ID with
	 * the same id leaves no detail rows behind for a curve that is gone.
	 */
	public static final String DELETE_TYPECURVEDETAIL_BY_TYPECURVEID = "DELETE FROM type_curve_detail "
	+ "WHERE type_curve_id = ?";
	
	public static final String DELETE_TYPECURVE_BY_ID = "DELETE FROM type_curve "
				+ "WHERE type_curve_id = ?";		
					
	
	/**
	 * Looks up one reserve type by its code and returns its short code and description.
	 */
	public static final String GET_RESERVETYPECODE_BY_ID = "SELECT reserve_type_code, shortcode, description FROM public.reserve_type_code where reserve_type_code = ?";
}
