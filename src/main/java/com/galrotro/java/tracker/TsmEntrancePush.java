/*
 * Describes the entrance:push tracker event. Its properties are only the route given at
 * construction and the schema version, and route goes into the map as is, even when null.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmEntrancePush implements TrackerAction {
    public final String route;

    public TsmEntrancePush(String route) {
        this.route = route;
    }

    @Override
    public String getActionName() {
        return "entrance:push";
    }

    @Override
    public Map buildEventProperties() {
        Map map = new HashMap();

        map.put("route", route);
        map.put("schema_version", "1.3.0");

        return map;
    }

    @Override
    public void validate() {}
}
