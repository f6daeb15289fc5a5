/*
 * Holds one well record with its location, depth, perforation and cost figures, plus integer ids
 * for operator, state, drill type and reserve type code. Two constructors fill the same 26 fields,
 * and the shorter one passes wellId 0 to the longer one. Four linked objects, the reserve type
 * code, drill event type, operator and state, are never set by a constructor and stay null until
 * their setters run. Every field has a getter and a setter, and toString prints the
 * constructor-set fields but none of the linked objects.
 */
package com.jalnevel.pg.db.pdo;

import java.math.BigDecimal;
import java.util.Arrays;

public class Well {
	private int wellId;
	/**
	 * Its range is that of int, at most 2147483647.
	 */
	private int api;
	private String wellName;
	private BigDecimal intangiblePercentage;
	/**
	 * Stored and returned as the same array reference with no length check; toString prints it
	 * through Arrays.toString, so {31.5, -97.2} shows as [31.5, -97.2] and a null array as null.
	 */
	private BigDecimal[] latLong;
	private BigDecimal drillingCost;
	private BigDecimal completionCost;
	private BigDecimal recompletionCost;
	private BigDecimal abandonmentCost;
	/**
	 * Kept apart from the operator object, which carries its own id; neither setOperatorId nor
	 * setOperator updates the other, so they stay in step only if a caller sets both.
	 */
	private int operatorId;
	private String country;
	/**
	 * Like operatorId, independent of the state object's id; setState leaves this value unchanged.
	 */
	private int stateId;
	private String basin;
	private String section;
	private String township;
	private String countyParish;
	private BigDecimal measuredDepth;
	private BigDecimal trueVerticalDepth;
	private String fluidType;
	private int drillTypeId;
	private BigDecimal upperPerforation;
	private BigDecimal lowerPerforation;
	/**
	 * Set on its own rather than derived: with an upper perforation of 8000 and a lower of 8500,
	 * this field still holds whatever was passed, not 500.
	 */
	private BigDecimal perforatedIntervalLength;
	private BigDecimal horizontalLength;
	private boolean selfCorrect;
	/**
	 * Same pairing as operatorId: the id comes from the constructor, while the reserveTypecode
	 * object comes only from its setter.
	 */
	private int reserveTypecodeId;
	/**
	 * This and the next three linked objects are left null by both constructors and are filled
	 * only by their setters; toString prints none of them.
	 */
	private ReserveTypeCode reserveTypecode;
	private DrillEventType drillEventType;
	private Operator operator;
	private State state;

	/**
	 * Copies each argument straight into its field with no validation, so null BigDecimals, a null
	 * latLong or negative costs are stored as given.
	 */
	public Well(int wellId, int api, String wellName, BigDecimal intangiblePercentage, BigDecimal[] latLong,
			BigDecimal drillingCost, BigDecimal completionCost, BigDecimal recompletionCost, BigDecimal abandonmentCost, int operatorId,
			String country, int stateId, String basin, String section, String township,
			String countyParish, BigDecimal measuredDepth, BigDecimal trueVerticalDepth, String fluidType, int drillTypeId,
			BigDecimal upperPerforation, BigDecimal lowerPerforation, BigDecimal perforatedIntervalLength, BigDecimal horizontalLength, boolean selfCorrect,
			int reserveTypecodeId) {
		super();
		this.wellId = wellId;
		this.api = api;
		this.wellName = wellName;
		this.intangiblePercentage = intangiblePercentage;
		this.latLong = latLong;
		this.drillingCost = drillingCost;
		this.completionCost = completionCost;
		this.recompletionCost = recompletionCost;
		this.abandonmentCost = abandonmentCost;
		this.operatorId = operatorId;
		this.country = country;
		this.stateId = stateId;
		this.basin = basin;
		this.section = section;
		this.township = township;
		this.countyParish = countyParish;
		this.measuredDepth = measuredDepth;
		this.trueVerticalDepth = trueVerticalDepth;
		this.fluidType = fluidType;
		this.drillTypeId = drillTypeId;
		this.upperPerforation = upperPerforation;
		this.lowerPerforation = lowerPerforation;
		this.perforatedIntervalLength = perforatedIntervalLength;
		this.horizontalLength = horizontalLength;
		this.selfCorrect = selfCorrect;
		this.reserveTypecodeId = reserveTypecodeId;
	}
	/**
	 * Delegates to the full constructor with wellId fixed at 0, leaving setWellId as the only way
	 * to give it another value; the other arguments keep the full constructor's order.
	 */
	public Well(int api, String wellName, BigDecimal intangiblePercentage, BigDecimal[] latLong, BigDecimal drillingCost,
			BigDecimal completionCost, BigDecimal recompletionCost, BigDecimal abandonmentCost, int operatorId, String country,
			int stateId, String basin, String section, String township, String countyParish,
			BigDecimal measuredDepth, BigDecimal trueVerticalDepth, String fluidType, int drillTypeId, BigDecimal upperPerforation,
			BigDecimal lowerPerforation, BigDecimal perforatedIntervalLength, BigDecimal horizontalLength, boolean selfCorrect, int reserveTypecodeId) {
		this(0, api, wellName, intangiblePercentage, latLong, drillingCost, completionCost,
				recompletionCost, abandonmentCost, operatorId, country, stateId, basin,
				section, township, countyParish, measuredDepth, trueVerticalDepth, fluidType,
				drillTypeId, upperPerforation, lowerPerforation, perforatedIntervalLength, horizontalLength, selfCorrect,
				reserveTypecodeId);
	}
	public int getWellId() {
		return wellId;
	}
	/**
	 * Lets a well built by the shorter constructor replace its 0 id.
	 */
	public void setWellId(int wellId) {
		this.wellId = wellId;
	}
	public int getApi() {
		return api;
	}
	public void setApi(int api) {
		this.api = api;
	}
	public String getWellName() {
		return wellName;
	}
	public void setWellName(String wellName) {
		this.wellName = wellName;
	}
	public BigDecimal getIntangiblePercentage() {
		return intangiblePercentage;
	}
	public void setIntangiblePercentage(BigDecimal intangiblePercentage) {
		this.intangiblePercentage = intangiblePercentage;
	}
	/**
	 * Returns the stored array itself, so writing to an element changes this well's coordinates.
	 */
	public BigDecimal[] getLatLong() {
		return latLong;
	}
	/**
	 * Keeps the caller's array, so later edits made by the caller also change this well.
	 */
	public void setLatLong(BigDecimal[] latLong) {
		this.latLong = latLong;
	}
	public BigDecimal getDrillingCost() {
		return drillingCost;
	}
	public void setDrillingCost(BigDecimal drillingCost) {
		this.drillingCost = drillingCost;
	}
	public BigDecimal getCompletionCost() {
		return completionCost;
	}
	public void setCompletionCost(BigDecimal completionCost) {
		this.completionCost = completionCost;
	}
	public BigDecimal getRecompletionCost() {
		return recompletionCost;
	}
	public void setRecompletionCost(BigDecimal recompletionCost) {
		this.recompletionCost = recompletionCost;
	}
	public BigDecimal getAbandonmentCost() {
		return abandonmentCost;
	}
	public void setAbandonmentCost(BigDecimal abandonmentCost) {
		this.abandonmentCost = abandonmentCost;
	}
	public int getOperatorId() {
		return operatorId;
	}
	public void setOperatorId(int operatorId) {
		this.operatorId = operatorId;
	}
	public String getCountry() {
		return country;
	}
	public void setCountry(String country) {
		this.country = country;
	}
	public int getStateId() {
		return stateId;
	}
	public void setStateId(int stateId) {
		this.stateId = stateId;
	}
	public String getBasin() {
		return basin;
	}
	public void setBasin(String basin) {
		this.basin = basin;
	}
	public String getSection() {
		return section;
	}
	public void setSection(String section) {
		this.section = section;
	}
	public String getTownship() {
		return township;
	}
	public void setTownship(String township) {
		this.township = township;
	}
	public String getCountyParish() {
		return countyParish;
	}
	public void setCountyParish(String countyParish) {
		this.countyParish = countyParish;
	}
	public BigDecimal getMeasuredDepth() {
		return measuredDepth;
	}
	public void setMeasuredDepth(BigDecimal measuredDepth) {
		this.measuredDepth = measuredDepth;
	}
	public BigDecimal getTrueVerticalDepth() {
		return trueVerticalDepth;
	}
	public void setTrueVerticalDepth(BigDecimal trueVerticalDepth) {
		this.trueVerticalDepth = trueVerticalDepth;
	}
	public String getFluidType() {
		return fluidType;
	}
	public void setFluidType(String fluidType) {
		this.fluidType = fluidType;
	}
	public int getDrillTypeId() {
		return drillTypeId;
	}
	public void setDrillTypeId(int drillTypeId) {
		this.drillTypeId = drillTypeId;
	}
	public BigDecimal getUpperPerforation() {
		return upperPerforation;
	}
	public void setUpperPerforation(BigDecimal upperPerforation) {
		this.upperPerforation = upperPerforation;
	}
	public BigDecimal getLowerPerforation() {
		return lowerPerforation;
	}
	public void setLowerPerforation(BigDecimal lowerPerforation) {
		this.lowerPerforation = lowerPerforation;
	}
	public BigDecimal getPerforatedIntervalLength() {
		return perforatedIntervalLength;
	}
	public void setPerforatedIntervalLength(BigDecimal perforatedIntervalLength) {
		this.perforatedIntervalLength = perforatedIntervalLength;
	}
	public BigDecimal getHorizontalLength() {
		return horizontalLength;
	}
	public void setHorizontalLength(BigDecimal horizontalLength) {
		this.horizontalLength = horizontalLength;
	}
	public boolean isSelfCorrect() {
		return selfCorrect;
	}
	public void setSelfCorrect(boolean selfCorrect) {
		this.selfCorrect = selfCorrect;
	}
	public int getReserveTypecodeId() {
		return reserveTypecodeId;
	}
	/**
	 * Changes only the id; the reserveTypecode object keeps whatever setReserveTypecode last
	 * stored.
	 */
	public void setReserveTypecodeId(int reserveTypecodeId) {
		this.reserveTypecodeId = reserveTypecodeId;
	}
	public ReserveTypeCode getReserveTypecode() {
		// Returns null unless setReserveTypecode has been called.
		return reserveTypecode;
	}
	public void setReserveTypecode(ReserveTypeCode reserveTypecode) {
		this.reserveTypecode = reserveTypecode;
	}
	public DrillEventType getDrillEventType() {
		return drillEventType;
	}
	/**
	 * The only way to attach a DrillEventType; within this class it has no tie to the drillTypeId
	 * field.
	 */
	public void setDrillEventType(DrillEventType drillEventType) {
		this.drillEventType = drillEventType;
	}
	public Operator getOperator() {
		// Null until setOperator runs; getOperatorId reads a separate field.
		return operator;
	}
	public void setOperator(Operator operator) {
		this.operator = operator;
	}
	public State getState() {
		return state;
	}
	/**
	 * Leaves stateId unchanged, so the two values can differ when only one of them is updated.
	 */
	public void setState(State state) {
		this.state = state;
	}
	/**
	 * Emits the 26 constructor fields in declaration order, with null Strings and BigDecimals
	 * printed as null; the operator, state and reserve type code appear only as their ids, and the
	 * drill event type not at all.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Well [wellId=");
		builder.append(wellId);
		builder.append(", api=");
		builder.append(api);
		builder.append(", wellName=");
		builder.append(wellName);
		builder.append(", intangiblePercentage=");
		builder.append(intangiblePercentage);
		builder.append(", latLong=");
		// Arrays.toString is needed here, since appending the array directly would print its type
		// and hash code instead of its elements.
		builder.append(Arrays.toString(latLong));
		builder.append(", drillingCost=");
		builder.append(drillingCost);
		builder.append(", completionCost=");
		builder.append(completionCost);
		builder.append(", recompletionCost=");
		builder.append(recompletionCost);
		builder.append(", abandonmentCost=");
		builder.append(abandonmentCost);
		builder.append(", operatorId=");
		builder.append(operatorId);
		builder.append(", country=");
		builder.append(country);
		builder.append(", stateId=");
		builder.append(stateId);
		builder.append(", basin=");
		builder.append(basin);
		builder.append(", section=");
		builder.append(section);
		builder.append(", township=");
		builder.append(township);
		builder.append(", countyParish=");
		builder.append(countyParish);
		builder.append(", measuredDepth=");
		builder.append(measuredDepth);
		builder.append(", trueVerticalDepth=");
		builder.append(trueVerticalDepth);
		builder.append(", fluidType=");
		builder.append(fluidType);
		builder.append(", drillTypeId=");
		builder.append(drillTypeId);
		builder.append(", upperPerforation=");
		builder.append(upperPerforation);
		builder.append(", lowerPerforation=");
		builder.append(lowerPerforation);
		builder.append(", perforatedIntervalLength=");
		builder.append(perforatedIntervalLength);
		builder.append(", horizontalLength=");
		builder.append(horizontalLength);
		builder.append(", selfCorrect=");
		builder.append(selfCorrect);
		builder.append(", reserveTypecodeId=");
		builder.append(reserveTypecodeId);
		builder.append("]");
		return builder.toString();
	}
}
