/*
 * Describes the device:install tracker event, which carries no data of its own.
 * buildEventProperties returns a map holding only the schema version, and validate checks nothing.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmDeviceInstall implements TrackerAction {
    public TsmDeviceInstall() {}

    @Override
    public String getActionName() {
        return "device:install";
    }

    @Override
    public Map buildEventProperties() {
        Map map = new HashMap();

        map.put("schema_version", "1.0.0");

        return map;
    }

    @Override
    public void validate() {}
}
