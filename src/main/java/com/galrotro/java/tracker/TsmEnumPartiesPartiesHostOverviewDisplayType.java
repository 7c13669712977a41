/*
 * Display types of the parties host overview, fullscreen or modal; toString returns the lowercase
 * serializedName instead of the upper-case constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumPartiesPartiesHostOverviewDisplayType {
    FULLSCREEN("fullscreen"),
    MODAL("modal");

    public final String serializedName;


    TsmEnumPartiesPartiesHostOverviewDisplayType(String name) {
        this.serializedName = name;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }

}
