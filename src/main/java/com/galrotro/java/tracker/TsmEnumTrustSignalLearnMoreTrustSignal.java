/*
 * Five trust-signal constants with serialized strings returned by toString; it holds the same
 * values as TsmEnumTrustSignalTrustSignal except VERIFIED_PERFORMER_ICON, which only that type
 * has.
 */
package com.galrotro.java.tracker;

public enum TsmEnumTrustSignalLearnMoreTrustSignal {
    BUYER_GUARANTEE("buyer_guarantee"),
    MLB("mlb"),
    NFL("nfl"),
    OFFICIAL_BOX_OFFICE("official_box_office"),
    VERIFIED("verified")
    ;

    public final String serializedName;

    TsmEnumTrustSignalLearnMoreTrustSignal(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }
}
