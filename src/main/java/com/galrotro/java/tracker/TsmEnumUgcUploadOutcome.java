/*
 * Three upload outcomes, each carrying a lowercase string that toString returns, e.g. CANCELLED
 * gives "cancelled".
 */
package com.galrotro.java.tracker;

public enum TsmEnumUgcUploadOutcome {
    CANCELLED("cancelled"),
    FAILED("failed"),
    SUCCEEDED("succeeded")
    ;

    public final String serializedName;

    TsmEnumUgcUploadOutcome(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }
}
