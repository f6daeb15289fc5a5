/*
 * Holds a type string and a message string, both fixed by the constructor since no setters exist,
 * and renders them as "JsonMessage [type=..., message=...]" in toString.
 */
package com.jalnevel.pg.db;

public class JsonMessage {
	private String type;
	private String message;

	public JsonMessage(String type, String message) {
		super();
		this.type = type;
		this.message = message;
	}
	public String getType() {
		return type;
	}
	public String getMessage() {
		return message;
	}
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("JsonMessage [type=");
		builder.append(type);
		builder.append(", message=");
		builder.append(message);
		builder.append("]");
		return builder.toString();
	}
}
