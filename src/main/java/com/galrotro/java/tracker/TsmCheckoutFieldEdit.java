package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracker action "checkout:field:edit". It has no fields, so building properties and validate both
 * throw for every instance.
 */
public final class TsmCheckoutFieldEdit implements TrackerAction {



    public TsmCheckoutFieldEdit() {
    }

    @Override
    public Map<String, Object> buildEventProperties() {
        final Map<String, Object> map = new HashMap<String, Object>();
        // The required values are never assigned, so building the properties always fails.
        throw null;
    }

    @Override
    public void validate() {
        // The message names data_field, which no member here can set.
        throw new IllegalStateException("Value for data_field must not be null");
    }

    @Override
    public String getActionName() {
        return ACTION_NAME;
    }

    private static final String ACTION_NAME = "checkout:field:edit";

}
