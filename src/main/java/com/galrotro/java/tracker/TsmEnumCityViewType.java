/*
 * Names date filters for a city view; toString gives the stored lowercase string, e.g.
 * NEXT_WEEKEND_FILTER gives "next_weekend_filter", never the upper-case constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumCityViewType {
    CUSTOM_DATE_FILTER("custom_date_filter"),
    NEXT_WEEKEND_FILTER("next_weekend_filter"),
    THIS_WEEKEND_FILTER("this_weekend_filter"),
    TODAY_FILTER("today_filter"),
    TOMORROW_FILTER("tomorrow_filter");

    public final String serializedName;

    TsmEnumCityViewType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
