/*
 * Builds the property map for the "checkout:item:click" tracker action: item_type's
 * serializedName, plus click_id when it has been assigned. validate rejects a null item_type.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracker action "checkout:item:click".
 */
public final class TsmCheckoutItemClick implements TrackerAction {

    /**
     * Optional and mutable; omitted from the map while null.
     */
    public Long click_id;



    public final TsmEnumCheckoutItemItemType item_type;

    public TsmCheckoutItemClick(TsmEnumCheckoutItemItemType item_type) {
        this.item_type = item_type;
    }

    @Override
    public Map<String, Object> buildEventProperties() {
        final Map<String, Object> map = new HashMap<String, Object>();
        // A null item_type throws NullPointerException here; validate reports the same case as
        // IllegalStateException.
        map.put("item_type", item_type.serializedName);
        if (click_id != null) {
            map.put("click_id", String.valueOf(click_id));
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

    private static final String ACTION_NAME = "checkout:item:click";

}
