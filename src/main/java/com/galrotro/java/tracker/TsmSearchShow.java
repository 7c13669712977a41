/*
 * Describes a search:show event with no settable fields. Its action name and properties are
 * constants.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmSearchShow implements TrackerAction {

    public TsmSearchShow() {
    }

    // query is never available, so validation always fails
    @Override
    public final void validate() {
        String message = "Value for query must not be null";
        throw new IllegalStateException(message);
    }

    @Override
    public final String getActionName() {
        return "search:show";
    }

    @Override
    public final Map<String, String> buildEventProperties() {
        // Returns a new map with query and total_results set to the text "null" and schema version
        // 1.2.1. validate is not called here, so this succeeds even though validate throws.
        Map<String, String> map = new HashMap();
        map.put("query", "null");
        map.put("total_results", "null");
        map.put("schema_version", "1.2.1");
        return map;
    }
}
