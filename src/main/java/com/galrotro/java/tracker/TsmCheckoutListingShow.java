/*
 * Tracker action "checkout:listing:show" carrying no state: buildEventProperties yields a new map
 * with just schema_version "1.0.1", and validate never throws since its body is empty.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmCheckoutListingShow implements TrackerAction {



    public TsmCheckoutListingShow() {
    
    }

    @Override
    public Map<String, Object> buildEventProperties() {
        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("schema_version", "1.0.1");
        return map;
    }

    @Override
    public void validate() {
    }

    @Override
    public String getActionName() {
        return ACTION_NAME;
    }

    private static final String ACTION_NAME = "checkout:listing:show";



}
