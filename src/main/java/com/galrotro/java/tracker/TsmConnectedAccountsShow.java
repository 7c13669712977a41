/*
 * Tracker action "connected:accounts:show" with no fields: buildEventProperties returns a new map
 * containing only schema_version "1.0.0", and validate has an empty body, so it never throws.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmConnectedAccountsShow implements TrackerAction {



    public TsmConnectedAccountsShow() {
    
    }

    @Override
    public Map<String, Object> buildEventProperties() {
        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("schema_version", "1.0.0");
        return map;
    }

    @Override
    public void validate() {
    }

    @Override
    public String getActionName() {
        return ACTION_NAME;
    }

    private static final String ACTION_NAME = "connected:accounts:show";



}
