/*
 * Holds a transaction group id and description with a Portfolio that can be replaced; Transaction
 * keeps both a group and its own portfolio, and the two references are set independently.
 */
package com.jalnevel.pg.db.pdo;

public class TransactionGroup {
	private int transactionGroupId;
	private Portfolio portfolio;
	private String description;

	public TransactionGroup(int transactionGroupId, Portfolio portfolio, String description) {
		super();
		this.transactionGroupId = transactionGroupId;
		this.portfolio = portfolio;
		this.description = description;
	}
	public int getTransactionGroupId() {
		return transactionGroupId;
	}
	public Portfolio getPortfolio() {
		return portfolio;
	}
	public void setPortfolio(Portfolio portfolio) {
		this.portfolio = portfolio;
	}
	public String getDescription() {
		return description;
	}
}
