/*
 * Lists the order confirmation variants, each mapped to a snake_case wire string.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserTicketsOrderConfirmationVariant {
    DOWNLOAD_APP("download_app"),
    GENERIC("generic"),
    PARTIES_EDUCATION("parties_education"),
    START_A_PARTY("start_a_party");

    public final String serializedName;

    TsmEnumUserTicketsOrderConfirmationVariant(String serializedName) {
        this.serializedName = serializedName;
    }

    /**
     * Returns the wire string, so START_A_PARTY prints as "start_a_party" instead of its constant
     * name.
     */
    @Override
    public final String toString() {
        return this.serializedName;
    }
}
