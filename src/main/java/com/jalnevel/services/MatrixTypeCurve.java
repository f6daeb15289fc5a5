/*
 * Holds three series of Double values for gas, oil and water. The series either take Double arrays
 * as given or are converted element by element from BigDecimal arrays, and toString prints all
 * three.
 */
package com.jalnevel.services;

import java.math.BigDecimal;
import java.util.Arrays;

public class MatrixTypeCurve {
	private Double[] gasArray;
	private Double[] oilArray;
	private Double[] waterArray;
	
	/**
	 * Keeps the caller's arrays by reference, so later changes to them show through the getters;
	 * array lengths are not compared.
	 */
	public MatrixTypeCurve(Double[] gas, Double[] oil, Double[] water) {
		super();
		this.gasArray = gas;
		this.oilArray = oil;
		this.waterArray = water;
	}
	
	/**
	 * Each target array is sized from its own input, but the loop runs over gas.length only, so
	 * oil and water must be at least that long and hold no null elements up to that index. For
	 * example, gas of 3 and oil of 5 leaves oil[3] and oil[4] null.
	 */
	public MatrixTypeCurve(BigDecimal[] gas, BigDecimal[] oil, BigDecimal[] water){
		super();
		this.gasArray = new Double[gas.length];
		this.oilArray = new Double[oil.length];
		this.waterArray = new Double[water.length];
		for(int i = 0; i < gas.length; i++){
			this.gasArray[i] = gas[i].doubleValue();
			this.oilArray[i] = oil[i].doubleValue();
			this.waterArray[i] = water[i].doubleValue();
		}
	}
	public Double[] getGasArray() {
		return gasArray;
	}
	public void setGasArray(Double[] gas) {
		this.gasArray = gas;
	}
	public Double[] getOilArray() {
		return oilArray;
	}
	public void setOilArray(Double[] oil) {
		this.oilArray = oil;
	}
	public Double[] getWaterArray() {
		return waterArray;
	}
	public void setWaterArray(Double[] water) {
		this.waterArray = water;
	}
	/**
	 * Arrays.toString prints a null array as the text null rather than throwing.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("MatrixTypeCurve [gas=");
		builder.append(Arrays.toString(gasArray));
		builder.append(", oil=");
		builder.append(Arrays.toString(oilArray));
		builder.append(", water=");
		builder.append(Arrays.toString(waterArray));
		builder.append("]");
		return builder.toString();
	}
}
