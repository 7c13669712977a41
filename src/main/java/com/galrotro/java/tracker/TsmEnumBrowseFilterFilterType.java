/*
 * Maps filter kinds to serialized names returned by toString, for example QUICK_DATE to
 * "quick_date". Enum.valueOf still needs the constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumBrowseFilterFilterType {
    CALENDAR("calendar"),
    LOCATION("location"),
    OUTER("outer"),
    QUICK_DATE("quick_date"),

    ;

    public final String serializedName;

    TsmEnumBrowseFilterFilterType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String toString() {
        return this.serializedName;
    }
}
