/*
 * Holds a user's identity and contact fields with three linked objects, Address, Corporation and
 * Plan, which are the only fields that can be replaced after construction. The id and string
 * fields are fixed by the constructor, whose ten parameters follow declaration order. toString
 * walks into the linked objects, so a single call renders the whole nested record.
 */
package com.jalnevel.pg.db.pdo;

public class User {
	private int userId;
	private String title;
	private String lastName;
	private String firstName;
	private String accountNumber;
	private String email;
	private String position;
	private Address address;
	private Corporation corporation;
	private Plan plan;

	/**
	 * Argument order matters: lastName comes before firstName, so two swapped strings compile
	 * without complaint and land in the wrong fields.
	 */
	public User(int userId, String title, String lastName, String firstName, String accountNumber, String email,
			String position, Address address, Corporation corporation, Plan plan) {
		super();
		this.userId = userId;
		this.title = title;
		this.lastName = lastName;
		this.firstName = firstName;
		this.accountNumber = accountNumber;
		this.email = email;
		this.position = position;
		this.address = address;
		this.corporation = corporation;
		this.plan = plan;
	}
	public int getUserId() {
		return userId;
	}
	public String getTitle() {
		return title;
	}
	public String getLastName() {
		return lastName;
	}
	public String getFirstName() {
		return firstName;
	}
	public String getAccountNumber() {
		return accountNumber;
	}
	public String getEmail() {
		return email;
	}
	public String getPosition() {
		return position;
	}
	public Address getAddress() {
		return address;
	}
	public void setAddress(Address address) {
		this.address = address;
	}
	public Corporation getCorporation() {
		return corporation;
	}
	public void setCorporation(Corporation corporation) {
		this.corporation = corporation;
	}
	public Plan getPlan() {
		return plan;
	}
	public void setPlan(Plan plan) {
		this.plan = plan;
	}
	/**
	 * Each linked object is appended through its own toString, so output nests, for example
	 * "address=Address [... state=State [...]]", then "corporation=Corporation [...]" and
	 * "plan=Plan [...]"; a null link prints as null.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("User [userId=");
		builder.append(userId);
		builder.append(", title=");
		builder.append(title);
		builder.append(", lastName=");
		builder.append(lastName);
		builder.append(", firstName=");
		builder.append(firstName);
		builder.append(", accountNumber=");
		builder.append(accountNumber);
		builder.append(", email=");
		builder.append(email);
		builder.append(", position=");
		builder.append(position);
		builder.append(", address=");
		builder.append(address);
		builder.append(", corporation=");
		builder.append(corporation);
		builder.append(", plan=");
		builder.append(plan);
		builder.append("]");
		return builder.toString();
	}
}
