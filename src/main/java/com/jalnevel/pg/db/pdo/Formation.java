/*
 * Holds a formation record whose id is a BigDecimal rather than an int, with a name and a
 * boundaries string, all fixed at construction and read through getters.
 */
package com.jalnevel.pg.db.pdo;

import java.math.BigDecimal;

public class Formation {
	private BigDecimal formationId;
	private String formationName;
	private String boundaries;

	public Formation(BigDecimal formationId, String formationName, String boundaries) {
		super();
		this.formationId = formationId;
		this.formationName = formationName;
		this.boundaries = boundaries;
	}
	public BigDecimal getFormationId() {
		return formationId;
	}
	public String getFormationName() {
		return formationName;
	}
	public String getBoundaries() {
		return boundaries;
	}
}
