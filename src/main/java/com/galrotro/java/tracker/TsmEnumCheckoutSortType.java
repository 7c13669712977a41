/*
 * Sort orders for checkout, best_seat, deal_score or price, with toString returning the snake_case
 * serializedName instead of the constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumCheckoutSortType {
    BEST_SEAT("best_seat"),
    DEAL_SCORE("deal_score"),
    PRICE("price");

    public final String serializedName;


    TsmEnumCheckoutSortType(String name) {
        this.serializedName = name;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }

}
