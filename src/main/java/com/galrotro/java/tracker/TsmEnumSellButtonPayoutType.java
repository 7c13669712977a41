/*
 * Payout methods with their lowercase strings, returned by toString; the four entries match
 * TsmEnumSellCreatePayoutType but belong to a separate type.
 */
package com.galrotro.java.tracker;

/**
 * The payout type the user selected.
 */
public enum TsmEnumSellButtonPayoutType {
	ACCOUNT_CREDIT("account_credit"),
	CA_BANK("ca_bank"),
	US_BANK("us_bank"),
	VERIFIED_BANK("verified_bank");

	public final String serializedName;

	private TsmEnumSellButtonPayoutType(final String serializedName) {
		this.serializedName = serializedName;
	}

	@Override
	public final String toString() {
		return serializedName;
	}
}
