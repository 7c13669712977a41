/*
 * Tracker action "checkout:listing:dismiss" with no values: buildEventProperties returns a fresh
 * map holding only schema_version "1.4.0", and validate accepts every instance because its body is
 * empty.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmCheckoutListingDismiss implements TrackerAction {



    public TsmCheckoutListingDismiss() {
    
    }

    @Override
    public Map<String, Object> buildEventProperties() {
        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("schema_version", "1.4.0");
        return map;
    }

    @Override
    public void validate() {
    }

    @Override
    public String getActionName() {
        return ACTION_NAME;
    }

    private static final String ACTION_NAME = "checkout:listing:dismiss";



}
