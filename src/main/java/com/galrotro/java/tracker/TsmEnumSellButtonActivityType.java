/*
 * Sell steps linked to a button, each with a lowercase string; toString returns that string, so
 * UPDATE_PRICE prints as "update_price".
 */
package com.galrotro.java.tracker;

public enum TsmEnumSellButtonActivityType {
	BANK_INFORMATION("bank_information"),
	LIST_TICKETS("list_tickets"),
	PERSONAL_INFO("personal_info"),
	UPDATE_PRICE("update_price"),
	VERIFY_INFORMATION("verify_information");

	public final String serializedName;

	private TsmEnumSellButtonActivityType(final String serializedName) {
		this.serializedName = serializedName;
	}

	@Override
	public final String toString() {
		return serializedName;
	}
}
