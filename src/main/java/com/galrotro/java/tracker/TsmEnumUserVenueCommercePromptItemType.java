package com.galrotro.java.tracker;

import org.jetbrains.annotations.NotNull;

/**
 * The type of item a user is interested in
 */
public enum TsmEnumUserVenueCommercePromptItemType {
    /**
     * Concessions
     */
    CONCESSIONS("concessions"),
    /**
     *  Food commerce
     */
    FOOD("food"),
    /**
     * Wallet
     */
    WALLET("wallet"),
    ;

    /**
     * Wire value sent in tracking events. toString returns it, so renaming a constant leaves sent
     * events unchanged.
     */
    public final String serializedName;

    private TsmEnumUserVenueCommercePromptItemType(@NotNull String serializedName) {
        this.serializedName = serializedName;
    }

    public String toString() {
        return serializedName;
    }
}
