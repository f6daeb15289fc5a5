/*
 * Ties an integer portfolio id and description to a User object, which alone among the fields can
 * be replaced, through setUser.
 */
package com.jalnevel.pg.db.pdo;

public class Portfolio {
	private int portfolioId;
	private User user;
	private String description;

	public Portfolio(int portfolioId, User user, String description) {
		super();
		this.portfolioId = portfolioId;
		this.user = user;
		this.description = description;
	}
	public int getPortfolioId() {
		return portfolioId;
	}
	public User getUser() {
		return user;
	}
	public void setUser(User user) {
		this.user = user;
	}
	public String getDescription() {
		return description;
	}
}
