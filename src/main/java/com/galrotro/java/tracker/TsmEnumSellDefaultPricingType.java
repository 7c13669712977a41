/*
 * Two pricing modes, each with a lowercase string that toString returns; SMART_PRICING prints as
 * "smart_pricing", not its constant name.
 */
package com.galrotro.java.tracker;

/**
 * The default pricing type selected.
 */
public enum TsmEnumSellDefaultPricingType {
	MANUAL_PRICING("manual_pricing"),
	SMART_PRICING("smart_pricing");

	public final String serializedName;

	private TsmEnumSellDefaultPricingType(final String serializedName) {
		this.serializedName = serializedName;
	}

	@Override
	public final String toString() {
		return serializedName;
	}
}
