/*
 * Describes a tickets widget hint show event that carries no data. validate accepts every
 * instance.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserTicketsWidgetHintShow implements TrackerAction {
    public TsmUserTicketsWidgetHintShow() {
    }

    @Override
    public final void validate() {
    }

    @Override
    public final String getActionName() {
        return "user:tickets:widget:hint:show";
    }

    @Override
    public final Map<String, String> buildEventProperties() {
        // Each call makes a new map holding only schema_version 2.0.0, so a caller may change it
        // without affecting later calls.
        Map<String, String> map = new HashMap();
        map.put("schema_version", "2.0.0");
        return map;
    }
}
