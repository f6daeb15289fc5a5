/*
 * Holds an integer reserve type code with a short code and a description, all fixed at
 * construction; Well and DrillingTarget refer to it both by integer id and as an object.
 */
package com.jalnevel.pg.db.pdo;

public class ReserveTypeCode {
	private int reserveTypeCode;
	private String shortCode;
	private String description;

	public ReserveTypeCode(int reserveTypeCode, String shortCode, String description) {
		super();
		this.reserveTypeCode = reserveTypeCode;
		this.shortCode = shortCode;
		this.description = description;
	}
	public int getReserveTypeCode() {
		return reserveTypeCode;
	}
	public String getShortCode() {
		return shortCode;
	}
	public String getDescription() {
		return description;
	}
}
