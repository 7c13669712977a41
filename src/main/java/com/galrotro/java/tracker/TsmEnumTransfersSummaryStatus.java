/*
 * Four states in the transfer summary, accepted, available, pending and unavailable; toString
 * gives the stored lowercase serializedName for each constant.
 */
package com.galrotro.java.tracker;

public enum TsmEnumTransfersSummaryStatus {
    ACCEPTED("accepted"),
    AVAILABLE("available"),
    PENDING("pending"),
    UNAVAILABLE("unavailable");

    public final String serializedName;


    TsmEnumTransfersSummaryStatus(String name) {
        this.serializedName = name;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }

}
