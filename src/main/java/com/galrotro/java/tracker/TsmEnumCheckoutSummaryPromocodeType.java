package com.galrotro.java.tracker;

/**
 * Type of promo code shown in the checkout summary.
 */
public enum TsmEnumCheckoutSummaryPromocodeType {
    DISCOUNT("discount"),

    ;

    public final String serializedName;

    TsmEnumCheckoutSummaryPromocodeType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String toString() {
        return this.serializedName;
    }
}
