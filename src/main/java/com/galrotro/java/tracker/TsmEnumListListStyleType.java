/*
 * Fixed set of list layout styles for tracking. toString returns the lowercase wire name, so
 * String.valueOf(LIST_VERTICAL) yields "list_vertical" rather than the constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumListListStyleType {
    LIST_HORIZONTAL("list_horizontal"),
    LIST_HORIZONTAL_BAR("list_horizontal_bar"),
    LIST_HORIZONTAL_FEATURED("list_horizontal_featured"),
    LIST_VERTICAL("list_vertical");

    public final String serializedName;

    TsmEnumListListStyleType(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return serializedName;
    }
}
