package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * User expands the listings bottomsheet. A null event_id is sent as the text "null".
 */
public final class TsmEventListingsBottomsheetExpand implements TrackerAction {

    /** Event entity ID */
    public final Long event_id;

    public TsmEventListingsBottomsheetExpand(Long event_id) {
        this.event_id = event_id;
    }

    @Override
    public final void validate() {
    }

    @Override
    public final String getActionName() {
        return "event:listings:bottomsheet:expand";
    }

    @Override
    public final Map<String, String> buildEventProperties() {
        Map<String, String> map = new HashMap();
        map.put("event_id", String.valueOf(event_id));
        map.put("schema_version", "2.0.0");
        return map;
    }
}
