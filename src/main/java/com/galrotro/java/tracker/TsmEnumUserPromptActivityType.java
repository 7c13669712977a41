/*
 * Pairs four constants with snake_case strings, and toString returns the string, so SEE_DETAILS
 * prints as see_details.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserPromptActivityType {
    CONFIRM_EMAIL("confirm_email"),
    EDIT_EMAIL("edit_email"),
    GET_STARTED("get_started"),
    SEE_DETAILS("see_details");

    public final String serializedName;

    TsmEnumUserPromptActivityType(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }
}
