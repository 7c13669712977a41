/*
 * Three payout edit step names; toString returns the stored string, so PERSONAL_INFO prints as
 * "personal_info" instead of its constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserPayoutInfoEditStepName {
    ADDRESS("address"),
    PAYOUT_METHOD("payout_method"),
    PERSONAL_INFO("personal_info");

    public final String serializedName;

    TsmEnumUserPayoutInfoEditStepName(final String val) {
        this.serializedName = val;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
