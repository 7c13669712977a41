package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Event that measures how customers interact with cells within Lists (social cards, filters, etc.).
 */
public final class TsmListItemInteract implements TrackerAction {

    @Override
    public final Map buildEventProperties() {
        Map<String, String> properties = new HashMap<>();

        properties.put("list_id", "null");
        properties.put("item_type", "null");
        properties.put("item_data_type", "null");
        properties.put("item_style_type", "null");
        properties.put("rank", "null");
        // A required value is never set, so building always fails.
        throw null;
    }

    /**
     * This is the only method that returns normally. buildEventProperties throws
     * NullPointerException after filling five entries, so the map never reaches the caller.
     */
    @Override
    public final String getActionName() {
        return "list:item:interact";
    }

    @Override
    public final void validate() {
        // The required list_id is never set, so validation always fails.
        throw new IllegalStateException("Value for list_id must not be null");
    }
}
