/*
 * Single-constant enum whose no-argument constructor hard-codes "forever" as serializedName, so
 * toString on FOREVER returns that string.
 */
package com.galrotro.java.tracker;

public enum TsmEnumCheckoutDialogCancelDismissalLength {
    FOREVER;

    public final String serializedName;


    TsmEnumCheckoutDialogCancelDismissalLength() {
        this.serializedName = "forever";
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }

}
