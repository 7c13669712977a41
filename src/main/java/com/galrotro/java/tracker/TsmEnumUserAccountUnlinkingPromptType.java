/*
 * Declares no constants, so values() returns an empty array. Each constant's toString would yield
 * its serializedName, not its name.
 */
package com.galrotro.java.tracker;

/**
 * Prompt type of the account unlinking actions.
 */
public enum TsmEnumUserAccountUnlinkingPromptType {

    ;

    public final String serializedName;

    TsmEnumUserAccountUnlinkingPromptType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String toString() {
        return this.serializedName;
    }
}
