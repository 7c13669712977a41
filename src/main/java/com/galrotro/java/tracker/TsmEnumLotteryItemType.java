/*
 * Declares no constants, so values() is empty. Any constant would print as its serializedName.
 */
package com.galrotro.java.tracker;

/**
 * Item clicked in the lottery actions.
 */
public enum TsmEnumLotteryItemType {

    ;

    public final String serializedName;

    TsmEnumLotteryItemType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String toString() {
        return this.serializedName;
    }
}
