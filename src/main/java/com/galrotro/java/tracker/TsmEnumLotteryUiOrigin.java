/*
 * Declares no constants, so values() is empty. toString would return serializedName, not the name.
 */
package com.galrotro.java.tracker;

/**
 * Origin of the lottery actions.
 */
public enum TsmEnumLotteryUiOrigin {

    ;

    public final String serializedName;

    TsmEnumLotteryUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String toString() {
        return this.serializedName;
    }
}
