/*
 * Holds an integer id and a name, both set only by the constructor and read back through getters.
 */
package com.jalnevel.pg.db.pdo;

public class DatafeedProvider {
	private int datafeedProviderId;
	private String name;

	public DatafeedProvider(int datafeedProviderId, String name) {
		super();
		this.datafeedProviderId = datafeedProviderId;
		this.name = name;
	}
	public int getDatafeedProviderId() {
		return datafeedProviderId;
	}
	public String getName() {
		return name;
	}
}
