/*
 * Shipping address fields as constants, each mapping to its ship_-prefixed snake_case string.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserShippingDataField {
    SHIP_CITY("ship_city"),
    SHIP_COUNTRY("ship_country"),
    SHIP_FIRST("ship_first"),
    SHIP_LAST("ship_last"),
    SHIP_STATE("ship_state"),
    SHIP_STREET_1("ship_street_1"),
    SHIP_STREET_2("ship_street_2"),
    SHIP_ZIP("ship_zip");

    public final String serializedName;

    TsmEnumUserShippingDataField(final String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
