/*
 * Barcode formats for a ticket, each with a lowercase string that toString returns; PDF417 keeps
 * its digits and prints as pdf417, and QRCODE_TM prints as qrcode_tm.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserTicketsTicketBarcodeType {
    ENHANCED_ROTATING("enhanced_rotating"),
    FORTRESS_CLIENT_ROTATING("fortress_client_rotating"),
    PDF417("pdf417"),
    QRCODE("qrcode"),
    QRCODE_TM("qrcode_tm"),
    ROTATING("rotating"),
    SECURE_ENTRY("secure_entry");

    public final String serializedName;

    TsmEnumUserTicketsTicketBarcodeType(final String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
