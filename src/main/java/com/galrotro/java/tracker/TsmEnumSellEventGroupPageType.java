package com.galrotro.java.tracker;

/**
 * Page type of the sell event group actions.
 */
public enum TsmEnumSellEventGroupPageType {

    ;

    public final String serializedName;

    TsmEnumSellEventGroupPageType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String toString() {
        return this.serializedName;
    }
}
