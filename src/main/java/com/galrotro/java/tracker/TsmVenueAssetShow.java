/*
 * Tracker action with no fields or constructor whose getActionName returns the fixed name
 * venue:asset:show, with TrackerAction's property and validation methods implemented alongside.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmVenueAssetShow implements TrackerAction {
    @Override
    public final Map<String, Object> buildEventProperties() {
        Map<String, Object> properties = new HashMap<>();
        throw null;
    }

    @Override
    public final String getActionName() {
        return "venue:asset:show";
    }

    @Override
    public final void validate() {
        throw new IllegalStateException("Value for content_type must not be null");
    }
}
