package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracker action "checkout:item:click". It has no fields, so building properties and validate both
 * throw for every instance.
 */
public final class TsmCheckoutItemClick implements TrackerAction {

    public Long click_id;



    public TsmCheckoutItemClick() {
    }

    @Override
    public Map<String, Object> buildEventProperties() {
        final Map<String, Object> map = new HashMap<String, Object>();
        // The required values are never assigned, so building the properties always fails.
        throw null;
    }

    @Override
    public void validate() {
        // The message names item_type, which no member here can set.
        throw new IllegalStateException("Value for item_type must not be null");
    }

    @Override
    public String getActionName() {
        return ACTION_NAME;
    }

    private static final String ACTION_NAME = "checkout:item:click";

}
