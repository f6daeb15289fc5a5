/*
 * Holds a plan id with a description and BigDecimal cost and discount, all fixed at construction;
 * nothing here combines the cost with the discount.
 */
package com.jalnevel.pg.db.pdo;

import java.math.BigDecimal;

public class Plan {
	private int planId;
	private String description;
	private BigDecimal cost;
	private BigDecimal discount;

	public Plan(int planId, String description, BigDecimal cost, BigDecimal discount) {
		super();
		this.planId = planId;
		this.description = description;
		this.cost = cost;
		this.discount = discount;
	}
	public int getPlanId() {
		return planId;
	}
	public String getDescription() {
		return description;
	}
	public BigDecimal getCost() {
		return cost;
	}
	public BigDecimal getDiscount() {
		return discount;
	}
	/**
	 * BigDecimal values append through their own toString, so a cost of 12.50 keeps its scale and
	 * prints as 12.50; User.toString embeds this text for its plan.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Plan [planId=");
		builder.append(planId);
		builder.append(", description=");
		builder.append(description);
		builder.append(", cost=");
		builder.append(cost);
		builder.append(", discount=");
		builder.append(discount);
		builder.append("]");
		return builder.toString();
	}
}
