/*
 * Six preference item types. Currency and payout each have an exit_ variant, while exit_quantity
 * and exit_splits have no plain counterpart here.
 */
package com.galrotro.java.tracker;

public enum TsmEnumSellPreferenceItemType {
    CURRENCY("currency"),
    EXIT_CURRENCY("exit_currency"),
    EXIT_PAYOUT("exit_payout"),
    EXIT_QUANTITY("exit_quantity"),
    EXIT_SPLITS("exit_splits"),
    PAYOUT("payout");
    TsmEnumSellPreferenceItemType(String serializedName) { this.serializedName = serializedName; }
    public final String serializedName;
    @Override public final String toString() { return serializedName; }
}
