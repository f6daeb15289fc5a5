/*
 * Holds an operator's integer id, reported operator name and alias; the name and alias can be
 * changed later but the id cannot.
 */
package com.jalnevel.pg.db.pdo;

public class Operator {
	private int operatorId;
	private String reportedOperator;
	private String alias;

	public Operator(int operatorId, String reportedOperator, String alias) {
		super();
		this.operatorId = operatorId;
		this.reportedOperator = reportedOperator;
		this.alias = alias;
	}
	/**
	 * Leaves operatorId at its default 0, and no setter can change it afterwards, so toString
	 * shows operatorId=0 for such objects.
	 */
	public Operator(String reportedOperator, String alias) {
		super();
		this.reportedOperator = reportedOperator;
		this.alias = alias;
	}
	public int getOperatorId() {
		return operatorId;
	}
	public String getReportedOperator() {
		return reportedOperator;
	}
	public void setReportedOperator(String reportedOperator) {
		this.reportedOperator = reportedOperator;
	}
	public String getAlias() {
		return alias;
	}
	public void setAlias(String alias) {
		this.alias = alias;
	}
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Operator [operatorId=");
		builder.append(operatorId);
		builder.append(", reportedOperator=");
		builder.append(reportedOperator);
		builder.append(", alias=");
		builder.append(alias);
		builder.append("]");
		return builder.toString();
	}
}
