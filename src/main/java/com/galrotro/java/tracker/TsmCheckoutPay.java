package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracker action "checkout:pay". It has no fields, so building properties and validate both throw
 * for every instance.
 */
public final class TsmCheckoutPay implements TrackerAction {



    public TsmCheckoutPay() {
    }

    @Override
    public Map<String, Object> buildEventProperties() {
        final Map<String, Object> map = new HashMap<String, Object>();
        // The required values are never assigned, so building the properties always fails.
        throw null;
    }

    @Override
    public void validate() {
        // The message names checkout_api_version, which no member here can set.
        throw new IllegalStateException("Value for checkout_api_version must not be null");
    }

    @Override
    public String getActionName() {
        return ACTION_NAME;
    }

    private static final String ACTION_NAME = "checkout:pay";

}
