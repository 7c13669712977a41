/*
 * Declares no constants, so values() returns an empty array. Each constant's toString would yield
 * its serializedName, not its name.
 */
package com.galrotro.java.tracker;

/**
 * Prompt type of the account linking actions.
 */
public enum TsmEnumAccountLinkingPromptType {

    ;

    public final String serializedName;

    TsmEnumAccountLinkingPromptType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String toString() {
        return this.serializedName;
    }
}
