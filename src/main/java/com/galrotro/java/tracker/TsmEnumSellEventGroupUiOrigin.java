package com.galrotro.java.tracker;

/**
 * Origin of the sell event group actions.
 */
public enum TsmEnumSellEventGroupUiOrigin {

    ;

    public final String serializedName;

    TsmEnumSellEventGroupUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String toString() {
        return this.serializedName;
    }
}
