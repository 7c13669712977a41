/*
 * Payout methods, each stored with the lowercase string that toString returns; ordinal order runs
 * from ACCOUNT_CREDIT at 0 to VERIFIED_BANK at 3.
 */
package com.galrotro.java.tracker;

/**
 * The payout type the user selected.
 */
public enum TsmEnumSellCreatePayoutType {
	ACCOUNT_CREDIT("account_credit"),
	CA_BANK("ca_bank"),
	US_BANK("us_bank"),
	VERIFIED_BANK("verified_bank");

	public final String serializedName;

	private TsmEnumSellCreatePayoutType(final String serializedName) {
		this.serializedName = serializedName;
	}

	@Override
	public final String toString() {
		return serializedName;
	}
}
