/*
 * Same six states and strings as TsmEnumToastClickToastState; toString yields the lowercase
 * string, so UNCLAIMED is written as "unclaimed".
 */
package com.galrotro.java.tracker;

public enum TsmEnumToastToastState {
    CLAIMED("claimed"),
    ELIGIBLE_NOT_ENROLLED("eligible_not_enrolled"),
    ENROLLED_COMPLETED("enrolled_completed"),
    ENROLLED_IN_PROGRESS("enrolled_in_progress"),
    ENROLLED_PENDING_DONE("enrolled_pending_done"),
    UNCLAIMED("unclaimed")
    ;

    /**
     * Enum constructors are implicitly private, so this field only ever holds the strings listed
     * above.
     */
    public final String serializedName;

    TsmEnumToastToastState(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }
}
