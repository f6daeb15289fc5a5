/*
 * Checks TypeCurve's daily rate arrays against values worked out by hand. It covers a flat period
 * at the initial rate, then hyperbolic or exponential decline, and a switch to exponential decline
 * once the decline reaches the minimum. It also covers gas, oil or water derived from another
 * stream through a ratio that moves from its initial to its final value. Each test builds a curve
 * through the curve helper, turns one flag on where needed, and reads single days from the arrays
 * as doubles.
 */
package com.jalnevel.pg.db.pdo;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * The decline computation, against values worked out by hand: d1 0.73 a year is 0.002 a day, minDecay 0.365 a year is 0.001 a day.
 */
public class TypeCurveTest {

	/**
	 * Gas starts at twice the oil rate with the same d1 and b. GOR runs from 1000 to 3000 and
	 * water cut from 20 to 60, each reaching its final value at horizon 1; the tests expect those
	 * final values from day 365 on.
	 */
	private static TypeCurve curve(double ip, double d1, double b, double minDecay, int flatPeriod) {
		TypeCurve curve = new TypeCurve();
		curve.setWellHorizon(2);
		curve.setFlatPeriod(flatPeriod);
		curve.setMinDecay(minDecay);
		curve.setDailyIPOil(BigDecimal.valueOf(ip));
		curve.setD1Oil(BigDecimal.valueOf(d1));
		curve.setbFactorOil(BigDecimal.valueOf(b));
		curve.setDailyIPGas(BigDecimal.valueOf(ip * 2));
		curve.setD1Gas(BigDecimal.valueOf(d1));
		curve.setbFactorGas(BigDecimal.valueOf(b));
		curve.setGorInitial(BigDecimal.valueOf(1000));
		curve.setGorFinal(BigDecimal.valueOf(3000));
		curve.setGorFinalHorizon(BigDecimal.ONE);
		curve.setWaterCutInitial(BigDecimal.valueOf(20));
		curve.setWaterCutFinal(BigDecimal.valueOf(60));
		curve.setWaterCutFinalHorizon(BigDecimal.ONE);
		return curve;
	}

	private static double day(BigDecimal[] rates, int day) {
		return rates[day].doubleValue();
	}

	@Test
	public void holdsTheInitialRateOverTheFlatPeriodThenDeclines() {
		BigDecimal[] oil = curve(1000, 0.73, 0.5, 0, 30).getOilTypeCurve();
		// Length is the horizon in years times 365, plus the flat days: 2 × 365 + 30 = 760.
		assertEquals(2 * 365 + 30, oil.length);
		assertEquals(1000, day(oil, 0), 1e-9);
		assertEquals(1000, day(oil, 29), 1e-9);
		// Day 30 is the first day of decline, at decline time zero, so it still holds the initial
		// rate.
		assertEquals(1000, day(oil, 30), 1e-9);
		// Day 130 is 100 days into decline: 1 + 0.5 × 0.002 × 100 = 1.1, raised to 1/b = 2, gives
		// 1000 / 1.21.
		assertEquals(1000 / (1.1 * 1.1), day(oil, 130), 1e-9);
	}

	@Test
	public void declinesExponentiallyWhenBIsZero() {
		// With b = 0 the decline is exponential: 0.002 a day × 100 days gives exp(-0.2).
		assertEquals(1000 * Math.exp(-0.2), day(curve(1000, 0.73, 0, 0, 0).getOilTypeCurve(), 100), 1e-9);
	}

	@Test
	public void goesOnAtTheMinimumDeclineOnceTheDeclineFallsToIt() {
		// With b = 1 the decline is 0.002 / (1 + 0.002 t), which falls to the 0.001 minimum at t =
		// 500. Day 400 gives 1000 / 1.8 and day 500 gives 1000 / 2 = 500; after that the rate
		// falls exponentially at 0.001 a day, so day 600 is 500 × exp(-0.1).
		BigDecimal[] oil = curve(1000, 0.73, 1, 0.365, 0).getOilTypeCurve();
		assertEquals(1000 / 1.8, day(oil, 400), 1e-9);
		assertEquals(500, day(oil, 500), 1e-9);
		assertEquals(500 * Math.exp(-0.1), day(oil, 600), 1e-9);
		// Here d1 of 0.2 a year is already below the 0.365 minimum, so the minimum rate of 0.001 a
		// day applies from day 0.
		assertEquals(1000 * Math.exp(-0.1), day(curve(1000, 0.2, 0, 0.365, 0).getOilTypeCurve(), 100), 1e-9);
	}

	@Test
	public void derivesGasFromOilThroughTheGasOilRatio() {
		TypeCurve curve = curve(1000, 0.73, 0.5, 0, 0);
		curve.setGor(true);
		BigDecimal[] oil = curve.getOilTypeCurve();
		BigDecimal[] gas = curve.getGasTypeCurve();
		// The gas/oil factor is GOR / 1000: 1000 gives 1.0 on day 0. Day 73 is a fifth of a year,
		// so 1000 + 0.2 × 2000 = 1400 gives 1.4. Day 600 is past the horizon, so 3000 gives 3.0.
		assertEquals(day(oil, 0) * 1.0, day(gas, 0), 1e-9);
		assertEquals(day(oil, 73) * 1.4, day(gas, 73), 1e-9);
		assertEquals(day(oil, 600) * 3.0, day(gas, 600), 1e-9);
	}

	@Test
	public void derivesOilFromGasThroughTheOilGasRatio() {
		TypeCurve curve = curve(1000, 0.73, 0.5, 0, 0);
		curve.setGorOgr(true);
		BigDecimal[] gas = curve.getGasTypeCurve();
		// The gas initial rate is twice the oil IP of 1000, as the helper sets it.
		assertEquals(2000, day(gas, 0), 1e-9);
		assertEquals(2000 * 1.0, day(curve.getOilTypeCurve(), 0), 1e-9);
		// By day 365 the ratio has reached its final value of 3000, so oil is three times gas.
		assertEquals(day(gas, 365) * 3.0, day(curve.getOilTypeCurve(), 365), 1e-9);
	}

	@Test
	public void derivesWaterFromOilThroughTheWaterCut() {
		TypeCurve curve = curve(1000, 0.73, 0.5, 0, 0);
		curve.setWaterCut(true);
		BigDecimal[] oil = curve.getOilTypeCurve();
		BigDecimal[] water = curve.getWaterTypeCurve();
		// Water is oil × cut / (100 − cut): on day 0, 1000 × 20 / 80 = 250; on day 365, a cut of
		// 60 gives 60 / 40 = 1.5.
		assertEquals(250, day(water, 0), 1e-9);
		assertEquals(day(oil, 365) * 1.5, day(water, 365), 1e-9);
	}
}
