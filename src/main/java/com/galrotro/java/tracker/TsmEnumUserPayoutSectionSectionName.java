/*
 * Five payout section names; toString yields the stored string, so BUSINESS_INFORMATION prints as
 * "business_information", not the constant name, wherever it is turned into a string.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserPayoutSectionSectionName {
    ADDRESS("address"),
    BUSINESS_INFORMATION("business_information"),
    PAYOUT_METHOD("payout_method"),
    PAYOUT_TYPE("payout_type"),
    PERSONAL_INFORMATION("personal_information");

    public final String serializedName;

    TsmEnumUserPayoutSectionSectionName(final String val) {
        this.serializedName = val;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
