/*
 * Classifies checkout errors into nine categories, from affirm to unknown; each constant stores
 * its snake_case serializedName, such as SHIPPING_ADDRESS mapping to shipping_address, and
 * toString returns that string.
 */
package com.galrotro.java.tracker;

public enum TsmEnumCheckoutErrorCategory {
    AFFIRM("affirm"),
    CONTACT("contact"),
    DELIVERY_METHOD("delivery_method"),
    FATAL("fatal"),
    GENERAL("general"),
    PAYMENT("payment"),
    PRODUCT("product"),
    SHIPPING_ADDRESS("shipping_address"),
    UNKNOWN("unknown");

    public final String serializedName;


    TsmEnumCheckoutErrorCategory(String name) {
        this.serializedName = name;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }

}
