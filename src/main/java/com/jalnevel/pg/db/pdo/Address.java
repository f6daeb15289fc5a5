/*
 * Holds one postal address record keyed by an integer id, with a State object instead of a plain
 * state string; only the state can be replaced after construction.
 */
package com.jalnevel.pg.db.pdo;

public class Address {
	private int addressId;
	private String address;
	private String aptNumber;
	private String city;
	private State state;
	private String zipCode;

	public Address(int addressId, String address, String aptNumber, String city, State state, String zipCode) {
		super();
		this.addressId = addressId;
		this.address = address;
		this.aptNumber = aptNumber;
		this.city = city;
		this.state = state;
		this.zipCode = zipCode;
	}
	public int getAddressId() {
		return addressId;
	}
	public String getAddress() {
		return address;
	}
	public String getAptNumber() {
		return aptNumber;
	}
	public String getCity() {
		return city;
	}
	public State getState() {
		return state;
	}
	public void setState(State state) {
		this.state = state;
	}
	public String getZipCode() {
		return zipCode;
	}
	/**
	 * Nests the State's own toString, so output reads like "Address [... state=State [stateId=...,
	 * ...], zipCode=...]"; a null state or null field prints as the word null.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Address [addressId=");
		builder.append(addressId);
		builder.append(", address=");
		builder.append(address);
		builder.append(", aptNumber=");
		builder.append(aptNumber);
		builder.append(", city=");
		builder.append(city);
		builder.append(", state=");
		builder.append(state);
		builder.append(", zipCode=");
		builder.append(zipCode);
		builder.append("]");
		return builder.toString();
	}
}
