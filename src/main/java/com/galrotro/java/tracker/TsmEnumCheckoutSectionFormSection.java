/*
 * Names the checkout form sections, each constant storing the snake_case string that toString
 * returns.
 */
package com.galrotro.java.tracker;

public enum TsmEnumCheckoutSectionFormSection {
    CONTACT("contact"),
    DELIVERY_ADDRESS("delivery_address"),
    DELIVERY_OPTION("delivery_option"),
    NOTES("notes"),
    PAYMENT("payment"),
    PRICE_BREAKDOWN("price_breakdown"),
    PRICE_TYPES("price_types"),
    PROMOCODE("promocode"),
    QUANTITY("quantity"),
    SEATS("seats"),
    UPSELL_QUANTITY("upsell_quantity"),
    UPSELLS("upsells");

    /**
     * Assigned once per constant in the constructor; PROMOCODE maps to "promocode" with no
     * underscore, unlike the other multiword names.
     */
    public final String serializedName;

    TsmEnumCheckoutSectionFormSection(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
