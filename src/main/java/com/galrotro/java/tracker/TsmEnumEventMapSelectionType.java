/*
 * Says which map element a selection hit: a marker, row, seat circle or section, each mapped to
 * the string toString returns, for example "seat_circle_select".
 */
package com.galrotro.java.tracker;

/**
 * Selection (What was selected)
 */
public enum TsmEnumEventMapSelectionType {
    MARKER_SELECT("marker_select"),
    ROW_SELECT("row_select"),
    SEAT_CIRCLE_SELECT("seat_circle_select"),
    SECTION_SELECT("section_select");

    public final String serializedName;

    TsmEnumEventMapSelectionType(final String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
