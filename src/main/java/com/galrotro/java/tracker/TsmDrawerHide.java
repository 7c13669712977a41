/*
 * Implements TrackerAction for the drawer:hide event; validate has nothing to check since the
 * class holds no fields, and the property map carries only schema_version set to 1.0.0.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmDrawerHide implements TrackerAction {
    @Override
    public final void validate() {
    }

    @Override
    public final Map buildEventProperties() {
        HashMap temp = new HashMap();
        temp.put("schema_version", "1.0.0");
        return temp;
    }

    @Override
    public final String getActionName() {
        return "drawer:hide";
    }
}
