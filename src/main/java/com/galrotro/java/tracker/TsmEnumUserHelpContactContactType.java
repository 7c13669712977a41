/*
 * Three contact types, each tied to a lowercase string that toString returns, so CHAT is emitted
 * as "chat".
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserHelpContactContactType {
    CALL("call"),
    CHAT("chat"),
    EMAIL("email")
    ;

    public final String serializedName;

    TsmEnumUserHelpContactContactType(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }
}
