/*
 * Seven origin values with serialized strings given by toString and mapped back to constants by
 * fromSerializedName.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserContactVerifyUiOrigin {
    MY_TICKETS("my_tickets"),
    NAV_BAR_BUTTON("nav_bar_button"),
    PAID_TRANSFER("paid_transfer"),
    POST_PURCHASE("post_purchase"),
    PUBLIC_SALE("public_sale"),
    SETTINGS("settings"),
    TRANSFER("transfer")
    ;

    public final String serializedName;

    TsmEnumUserContactVerifyUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }

    // Returns null when no constant has the given serialized name.
    public static TsmEnumUserContactVerifyUiOrigin fromSerializedName(String name) {
        // Scans values() in declaration order and compares case-sensitively, so "transfer" yields
        // TRANSFER while "TRANSFER" yields null.
        for (final TsmEnumUserContactVerifyUiOrigin value : TsmEnumUserContactVerifyUiOrigin.values()) {
            // Calling equals on the stored string means a null name matches nothing and returns
            // null rather than throwing.
            if (value.serializedName.equals(name)) {
                return value;
            }
        }

        return null;
    }
}
