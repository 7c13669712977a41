package com.galrotro.java.tracker;

/**
 * Item interacted with in the sell event group actions.
 */
public enum TsmEnumSellEventGroupItemType {

    ;

    public final String serializedName;

    TsmEnumSellEventGroupItemType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String toString() {
        return this.serializedName;
    }
}
