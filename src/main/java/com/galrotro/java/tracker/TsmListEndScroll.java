/*
 * Describes a list:end_scroll event that has no fields. buildEventProperties returns the same four
 * entries on every call, three of them the literal text "null".
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmListEndScroll implements TrackerAction {

    public TsmListEndScroll() {
    }

    // list_id is never available, so validation always fails
    @Override
    public final void validate() {
        String message = "Value for list_id must not be null";
        throw new IllegalStateException(message);
    }

    @Override
    public final String getActionName() {
        return "list:end_scroll";
    }

    @Override
    public final Map<String, String> buildEventProperties() {
        // This method does not call validate, so it returns this map even though validate throws.
        Map<String, String> map = new HashMap();
        map.put("list_id", "null");
        map.put("end_rank", "null");
        map.put("is_end", "null");
        map.put("schema_version", "1.2.0");
        return map;
    }
}
