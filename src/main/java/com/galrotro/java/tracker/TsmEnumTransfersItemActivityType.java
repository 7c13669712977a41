/*
 * Three activity types, each tied to a lowercase string; toString returns it, so SEND serializes
 * as "send" rather than "SEND".
 */
package com.galrotro.java.tracker;

public enum TsmEnumTransfersItemActivityType {
    MORE("more"),
    QUESTION("question"),
    SEND("send")
    ;

    public final String serializedName;

    TsmEnumTransfersItemActivityType(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }
}
