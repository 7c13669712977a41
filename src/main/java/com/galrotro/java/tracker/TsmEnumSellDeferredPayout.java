/*
 * Reasons a payout can wait, stored as lowercase strings that toString returns; the three strings
 * also appear in TsmEnumSellButtonActivityType.
 */
package com.galrotro.java.tracker;

/**
 * The reason payout is deferred.
 */
public enum TsmEnumSellDeferredPayout {
	BANK_INFORMATION("bank_information"),
	PERSONAL_INFO("personal_info"),
	VERIFY_INFORMATION("verify_information");

	public final String serializedName;

	private TsmEnumSellDeferredPayout(final String serializedName) {
		this.serializedName = serializedName;
	}

	@Override
	public final String toString() {
		return serializedName;
	}
}
