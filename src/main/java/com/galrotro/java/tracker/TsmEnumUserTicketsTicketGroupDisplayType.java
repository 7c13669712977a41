/*
 * Display types for a ticket group, with the same constants and strings as the single-ticket
 * display type, so DOE_TAKEOVER prints doe_takeover in both.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserTicketsTicketGroupDisplayType {
    BARCODE("barcode"),
    DOE_TAKEOVER("doe_takeover"),
    MLB_DIRECT_CONNECT("mlb_direct_connect"),
    OPEN("open"),
    PDF("pdf"),
    PENDING("pending"),
    PLACEHOLDER("placeholder"),
    SCREENSHOT("screenshot");

    public final String serializedName;

    TsmEnumUserTicketsTicketGroupDisplayType(final String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
