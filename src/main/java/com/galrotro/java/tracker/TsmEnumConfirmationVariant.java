/*
 * Four confirmation variants, each storing the lowercase string that toString returns, e.g.
 * START_A_PARTY gives "start_a_party".
 */
package com.galrotro.java.tracker;

public enum TsmEnumConfirmationVariant {
    DOWNLOAD_APP("download_app"),
    GENERIC("generic"),
    PARTIES_EDUCATION("parties_education"),
    START_A_PARTY("start_a_party");

    public final String serializedName;

    TsmEnumConfirmationVariant(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
