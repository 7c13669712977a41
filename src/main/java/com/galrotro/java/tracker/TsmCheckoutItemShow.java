/*
 * Builds the property map for the "checkout:item:show" tracker action from three public fields set
 * after the no-argument constructor. validate requires item_type, yet buildEventProperties
 * tolerates it being null, and with no field set it returns an empty map.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracker action "checkout:item:show". Sends item_type, click_id and event_id when set.
 */
public final class TsmCheckoutItemShow implements TrackerAction {

    /**
     * Must be assigned for validate to pass; buildEventProperties writes its serializedName.
     */
    public TsmEnumCheckoutItemItemType item_type;
    public Long click_id;
    public Long event_id;

    public TsmCheckoutItemShow() {
    }

    @Override
    public Map<String, Object> buildEventProperties() {
        final Map<String, Object> map = new HashMap<String, Object>();
        if (item_type != null) {
            map.put("item_type", item_type.serializedName);
        }
        if (click_id != null) {
            map.put("click_id", String.valueOf(click_id));
        }
        if (event_id != null) {
            // An event_id of 42 is written as "42".
            map.put("event_id", String.valueOf(event_id));
        }
        return map;
    }

    @Override
    public void validate() {
        if (item_type == null) {
            throw new IllegalStateException("Value for item_type must not be null");
        }
    }

    @Override
    public String getActionName() {
        return ACTION_NAME;
    }

    private static final String ACTION_NAME = "checkout:item:show";

}
