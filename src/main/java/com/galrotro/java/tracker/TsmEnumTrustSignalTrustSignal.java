/*
 * Six trust-signal constants, each carrying a lowercase string that toString returns.
 */
package com.galrotro.java.tracker;

public enum TsmEnumTrustSignalTrustSignal {
    BUYER_GUARANTEE("buyer_guarantee"),
    MLB("mlb"),
    NFL("nfl"),
    OFFICIAL_BOX_OFFICE("official_box_office"),
    VERIFIED("verified"),
    /**
     * Only this constant is absent from TsmEnumTrustSignalLearnMoreTrustSignal, so a value of this
     * kind has no counterpart there.
     */
    VERIFIED_PERFORMER_ICON("verified_performer_icon")
    ;

    public final String serializedName;

    TsmEnumTrustSignalTrustSignal(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }
}
