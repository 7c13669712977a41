/*
 * Ways a ticket can be displayed, each tied to a snake_case string that toString returns. The
 * constants and strings repeat those of the ticket group display type enum.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserTicketsTicketDisplayType {
    BARCODE("barcode"),
    DOE_TAKEOVER("doe_takeover"),
    MLB_DIRECT_CONNECT("mlb_direct_connect"),
    OPEN("open"),
    PDF("pdf"),
    PENDING("pending"),
    PLACEHOLDER("placeholder"),
    SCREENSHOT("screenshot");

    public final String serializedName;

    TsmEnumUserTicketsTicketDisplayType(final String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
