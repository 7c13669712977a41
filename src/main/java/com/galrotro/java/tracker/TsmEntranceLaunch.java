/*
 * Describes the entrance:launch tracker event, with a launch count fixed at construction and an
 * optional, mutable UI origin.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmEntranceLaunch implements TrackerAction {
    public final Long launch_count;

    public TsmEnumEntranceUiOrigin ui_origin;

    public TsmEntranceLaunch(Long launch_count) {
        this.launch_count = launch_count;
    }

    @Override
    public String getActionName() {
        return "entrance:launch";
    }

    @Override
    public Map buildEventProperties() {
        Map map = new HashMap();

        // String.valueOf is applied to the Long, so a count of 3 is sent as "3" and a null count
        // as the text "null".
        map.put("launch_count", String.valueOf(launch_count));
        if (ui_origin != null) map.put("ui_origin", ui_origin.toString());
        map.put("schema_version", "1.3.0");

        return map;
    }

    @Override
    public void validate() {}
}
