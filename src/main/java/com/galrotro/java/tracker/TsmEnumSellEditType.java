package com.galrotro.java.tracker;

/**
 * The kind of edit the user is performing.
 */
public enum TsmEnumSellEditType {
	/**
	 * There are only two kinds of edit. toString gives "add" or "update".
	 */
	ADD("add"),
	UPDATE("update");

	public final String serializedName;

	private TsmEnumSellEditType(final String serializedName) {
		this.serializedName = serializedName;
	}

	@Override
	public final String toString() {
		return serializedName;
	}
}
