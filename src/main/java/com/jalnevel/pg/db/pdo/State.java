/*
 * Holds a state's integer id, name and code, all fixed at construction, in the bracketed text form
 * that Address.toString nests inside its own output.
 */
package com.jalnevel.pg.db.pdo;

public class State {
	private int stateId;
	private String stateName;
	private String stateCode;

	public State(int stateId, String stateName, String stateCode) {
		super();
		this.stateId = stateId;
		this.stateName = stateName;
		this.stateCode = stateCode;
	}
	public int getStateId() {
		return stateId;
	}
	public String getStateName() {
		return stateName;
	}
	public String getStateCode() {
		return stateCode;
	}
	/**
	 * A null name or code prints as the word null, as StringBuilder.append does for null
	 * references.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("State [stateId=");
		builder.append(stateId);
		builder.append(", stateName=");
		builder.append(stateName);
		builder.append(", stateCode=");
		builder.append(stateCode);
		builder.append("]");
		return builder.toString();
	}
}
