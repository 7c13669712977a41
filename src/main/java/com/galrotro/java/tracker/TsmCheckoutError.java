package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracker action "checkout:error". It has no fields, so neither building properties nor validating
 * can succeed for any instance.
 */
public final class TsmCheckoutError implements TrackerAction {



    public TsmCheckoutError() {
    }

    @Override
    public Map<String, Object> buildEventProperties() {
        final Map<String, Object> map = new HashMap<String, Object>();
        // The required values are never assigned, so building the properties always fails.
        throw null;
    }

    @Override
    public void validate() {
        throw new IllegalStateException("Value for checkout_api_version must not be null");
    }

    @Override
    public String getActionName() {
        return ACTION_NAME;
    }

    /**
     * Returned unchanged by getActionName.
     */
    private static final String ACTION_NAME = "checkout:error";

}
