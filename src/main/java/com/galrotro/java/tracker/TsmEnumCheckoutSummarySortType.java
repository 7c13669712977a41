/*
 * Holds the same three sort orders as the checkout sort enum as a separate type for the checkout
 * summary; toString maps DEAL_SCORE to deal_score.
 */
package com.galrotro.java.tracker;

public enum TsmEnumCheckoutSummarySortType {
    BEST_SEAT("best_seat"),
    DEAL_SCORE("deal_score"),
    PRICE("price");

    public final String serializedName;


    TsmEnumCheckoutSummarySortType(String name) {
        this.serializedName = name;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }

}
