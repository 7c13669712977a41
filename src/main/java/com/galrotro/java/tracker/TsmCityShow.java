package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracker action "city:show". It has no fields, so it always builds city_name, subtab and
 * country_name as "null" with schema_version "1.1.0".
 */
public final class TsmCityShow implements TrackerAction {



    public TsmCityShow() {
    }

    @Override
    public Map<String, Object> buildEventProperties() {
        // No property value is ever assigned, so each one is sent as the text "null".
        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("city_name", "null");
        map.put("subtab", "null");
        map.put("country_name", "null");
        map.put("schema_version", "1.1.0");
        return map;
    }

    @Override
    public void validate() {
        // city_name is never assigned, so validation always fails.
        throw new IllegalStateException("Value for city_name must not be null");
    }

    @Override
    public String getActionName() {
        return ACTION_NAME;
    }

    /**
     * Returned unchanged by getActionName.
     */
    private static final String ACTION_NAME = "city:show";

}
