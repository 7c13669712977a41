/*
 * Holds one constant, UNPAID. Its toString yields "unpaid", the serializedName, instead of the
 * constant's name.
 */
package com.galrotro.java.tracker;

/**
 * Type of referral in the refer actions.
 */
public enum TsmEnumUserReferReferralType {
    UNPAID("unpaid"),

    ;

    public final String serializedName;

    TsmEnumUserReferReferralType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String toString() {
        return this.serializedName;
    }
}
