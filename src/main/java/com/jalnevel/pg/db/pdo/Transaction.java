/*
 * Groups a list of Well objects under one transaction together with a TransactionGroup, a
 * Portfolio and a description; the id and description are fixed, while the group, portfolio and
 * wells can be replaced.
 */
package com.jalnevel.pg.db.pdo;

import java.util.List;

public class Transaction {
	private int transactionId;
	private TransactionGroup transactionGroup;
	private Portfolio portfolio;
	/**
	 * Kept as the caller's list itself, so changes made through getWells or through the caller's
	 * own reference are seen here.
	 */
	private List<Well> wells;
	private String description;

	public Transaction(int transactionId, TransactionGroup transactionGroup, Portfolio portfolio, List<Well> wells,
			String description) {
		super();
		this.transactionId = transactionId;
		this.transactionGroup = transactionGroup;
		this.portfolio = portfolio;
		this.wells = wells;
		this.description = description;
	}
	public int getTransactionId() {
		return transactionId;
	}
	public TransactionGroup getTransactionGroup() {
		return transactionGroup;
	}
	public void setTransactionGroup(TransactionGroup transactionGroup) {
		this.transactionGroup = transactionGroup;
	}
	public Portfolio getPortfolio() {
		return portfolio;
	}
	public void setPortfolio(Portfolio portfolio) {
		this.portfolio = portfolio;
	}
	public List<Well> getWells() {
		return wells;
	}
	public void setWells(List<Well> wells) {
		this.wells = wells;
	}
	public String getDescription() {
		return description;
	}
}
