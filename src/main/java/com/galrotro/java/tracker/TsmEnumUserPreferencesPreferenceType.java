/*
 * Four preference kinds, each printed by toString as its stored string, so EMAIL_AND_PUSH yields
 * "email_and_push" rather than its constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserPreferencesPreferenceType {
    EMAIL("email"),
    EMAIL_AND_PUSH("email_and_push"),
    LISTENING("listening"),
    PUSH("push");

    public final String serializedName;

    TsmEnumUserPreferencesPreferenceType(final String val) {
        this.serializedName = val;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
