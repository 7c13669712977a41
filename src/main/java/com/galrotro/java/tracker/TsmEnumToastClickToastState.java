/*
 * Toast states as constants carrying serialized strings returned by toString; the six values and
 * strings match TsmEnumToastToastState exactly, yet the two types are separate and do not convert
 * into each other.
 */
package com.galrotro.java.tracker;

public enum TsmEnumToastClickToastState {
    CLAIMED("claimed"),
    ELIGIBLE_NOT_ENROLLED("eligible_not_enrolled"),
    ENROLLED_COMPLETED("enrolled_completed"),
    ENROLLED_IN_PROGRESS("enrolled_in_progress"),
    ENROLLED_PENDING_DONE("enrolled_pending_done"),
    UNCLAIMED("unclaimed")
    ;

    public final String serializedName;

    TsmEnumToastClickToastState(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }
}
