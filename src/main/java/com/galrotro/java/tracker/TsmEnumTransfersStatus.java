/*
 * Four statuses as constants whose toString gives their stored lowercase string, e.g. PENDING
 * becomes "pending", while name() still gives "PENDING".
 */
package com.galrotro.java.tracker;

public enum TsmEnumTransfersStatus {
    ACCEPTED("accepted"),
    AVAILABLE("available"),
    PENDING("pending"),
    UNAVAILABLE("unavailable")
    ;

    public final String serializedName;

    TsmEnumTransfersStatus(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }
}
