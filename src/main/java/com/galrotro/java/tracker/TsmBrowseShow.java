/*
 * Describes the browse:show tracker event. Its two fields are public and mutable, set after
 * construction, and left out of the map when null.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmBrowseShow implements TrackerAction {
    public String page_view_id;

    public String page;

    @Override
    public String getActionName() {
        return "browse:show";
    }

    @Override
    public Map buildEventProperties() {
        Map map = new HashMap();

        if (page_view_id != null) map.put("page_view_id", page_view_id);

        if (page != null) map.put("page", page);

        // Always present, so an event with neither field set still yields a one-entry map.
        map.put("schema_version", "2.1.0");

        return map;
    }

    @Override
    public void validate() {}
}
