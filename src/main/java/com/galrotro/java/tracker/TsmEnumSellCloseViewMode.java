/*
 * View modes for sell close, Classic or Compact; toString returns serializedName with its leading
 * capital kept, not the upper-case constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumSellCloseViewMode {
    CLASSIC("Classic"),
    COMPACT("Compact");

    public final String serializedName;


    TsmEnumSellCloseViewMode(String name) {
        this.serializedName = name;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }

}
