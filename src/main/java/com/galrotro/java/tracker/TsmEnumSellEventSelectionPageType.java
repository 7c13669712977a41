package com.galrotro.java.tracker;

/**
 * Page type of the sell event selection actions.
 */
public enum TsmEnumSellEventSelectionPageType {

    ;

    public final String serializedName;

    TsmEnumSellEventSelectionPageType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String toString() {
        return this.serializedName;
    }
}
