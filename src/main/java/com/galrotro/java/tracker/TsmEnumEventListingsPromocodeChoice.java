/*
 * Promo code filter choices, ALL or SUPPORTS_PROMO_CODE_ONLY, each printing its lowercase
 * serialized string through toString instead of the constant name.
 */
package com.galrotro.java.tracker;

/**
 * Promo code filter choice
 */
public enum TsmEnumEventListingsPromocodeChoice {
    ALL("all"),
    SUPPORTS_PROMO_CODE_ONLY("supports_promo_code_only");

    public final String serializedName;

    TsmEnumEventListingsPromocodeChoice(final String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
