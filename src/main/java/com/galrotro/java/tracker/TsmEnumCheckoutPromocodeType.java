/*
 * Holds one constant, DISCOUNT. Its toString yields "discount", the serializedName, instead of the
 * constant's name.
 */
package com.galrotro.java.tracker;

/**
 * Type of promo code applied at checkout.
 */
public enum TsmEnumCheckoutPromocodeType {
    DISCOUNT("discount"),

    ;

    public final String serializedName;

    TsmEnumCheckoutPromocodeType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String toString() {
        return this.serializedName;
    }
}
