/*
 * Sort orders for event listings, best_seat, deal_score or price; toString returns the snake_case
 * serializedName, so PRICE prints as price.
 */
package com.galrotro.java.tracker;

public enum TsmEnumEventListingSortType {
    BEST_SEAT("best_seat"),
    DEAL_SCORE("deal_score"),
    PRICE("price");

    public final String serializedName;


    TsmEnumEventListingSortType(String name) {
        this.serializedName = name;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }

}
