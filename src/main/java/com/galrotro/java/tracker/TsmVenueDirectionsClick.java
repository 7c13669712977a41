/*
 * Describes a venue directions click. venue_id is fixed at construction and required, while
 * ui_origin is optional and may be set afterwards.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmVenueDirectionsClick implements TrackerAction {
    public final Long venue_id;

    public TsmEnumVenueDirectionsUiOrigin ui_origin;

    public TsmVenueDirectionsClick(Long venue_id) {
        this.venue_id = venue_id;
    }

    /**
     * Only venue_id is required; ui_origin may stay null.
     */
    @Override
    public final void validate() {
        Long venueId = this.venue_id;
        if (venueId == null) {
            String message = "Value for venue_id must not be null";
            throw new IllegalStateException(message);
        }
    }

    @Override
    public final String getActionName() {
        return "venue:directions:click";
    }

    @Override
    public final Map<String, String> buildEventProperties() {
        Long venueId = this.venue_id;
        TsmEnumVenueDirectionsUiOrigin uiOrigin = this.ui_origin;
        Map<String, String> map = new HashMap();
        // String.valueOf on the boxed id gives its digits, or "null" if validate was skipped. An
        // id of 12 becomes "12".
        map.put("venue_id", String.valueOf(venueId));
        // When the origin is unset, its key is left out entirely instead of being sent as "null".
        if (uiOrigin != null) {
            map.put("ui_origin", uiOrigin.serializedName);
        }

        map.put("schema_version", "1.2.0");
        return map;
    }
}
