/*
 * Holds an integer drilling event type with its description, both fixed by the constructor; Well
 * can hold one of these through its setter.
 */
package com.jalnevel.pg.db.pdo;

public class DrillEventType {
	private int drillingEventType;
	private String description;

	public DrillEventType(int drillingEventType, String description) {
		super();
		this.drillingEventType = drillingEventType;
		this.description = description;
	}
	public int getDrillingEventType() {
		return drillingEventType;
	}
	public String getDescription() {
		return description;
	}
}
