/*
 * Two referral display kinds, each printed by toString as its stored string, "modal" or "page".
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserReferralsDisplayType {
    MODAL("modal"),
    PAGE("page");

    public final String serializedName;

    TsmEnumUserReferralsDisplayType(final String val) {
        this.serializedName = val;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
