package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracker action "checkout:section:select". It has no fields, so building properties and validate
 * both throw for every instance.
 */
public final class TsmCheckoutSectionSelect implements TrackerAction {

    public Long click_id;



    public TsmCheckoutSectionSelect() {
    }

    @Override
    public Map<String, Object> buildEventProperties() {
        final Map<String, Object> map = new HashMap<String, Object>();
        // The required values are never assigned, so building the properties always fails.
        throw null;
    }

    @Override
    public void validate() {
        // The message names form_section, which no member here can set.
        throw new IllegalStateException("Value for form_section must not be null");
    }

    @Override
    public String getActionName() {
        return ACTION_NAME;
    }

    private static final String ACTION_NAME = "checkout:section:select";

}
