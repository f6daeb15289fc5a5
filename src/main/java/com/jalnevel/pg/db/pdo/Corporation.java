/*
 * Pairs an integer corporation id with its name, both fixed at construction, and prints them as
 * "Corporation [corporationId=..., corporationName=...]".
 */
package com.jalnevel.pg.db.pdo;

public class Corporation {
	private int corporationId;
	private String corporationName;

	public Corporation(int corporationId, String corporationName) {
		super();
		this.corporationId = corporationId;
		this.corporationName = corporationName;
	}
	public int getCorporationId() {
		return corporationId;
	}
	public String getCorporationName() {
		return corporationName;
	}
	/**
	 * User.toString embeds this text inside its own output for the corporation field.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Corporation [corporationId=");
		builder.append(corporationId);
		builder.append(", corporationName=");
		builder.append(corporationName);
		builder.append("]");
		return builder.toString();
	}
}
