package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * Use when a user action within a modal is completed with success.
 * </p>
 */
public final class TsmModalSuccess implements TrackerAction {

    @Override
    public final String getActionName() {
        return "modal:success";
    }

    /**
     * The class declares no fields, so this throws on every call and no instance can pass.
     */
    @Override
    public final void validate() {
        // The required modal_type never has a value here
        throw new IllegalStateException("Value for modal_type must not be null");
    }

    @Override
    public final Map buildEventProperties() {
        // The map is never returned: throw null raises a NullPointerException to every caller.
        Map eventProperties = new HashMap<>();
        // Required values are missing, so the properties cannot be built
        throw null;
    }
}
