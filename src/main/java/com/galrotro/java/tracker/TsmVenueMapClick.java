/*
 * Describes a venue map click identified by two final ids, both required by validate.
 * buildEventProperties formats both ids as text and adds schema version 1.0.0.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmVenueMapClick implements TrackerAction {
    public final Long venue_id;

    public final Long venue_config_id;

    public TsmVenueMapClick(Long venue_id, Long venue_config_id) {
        this.venue_id = venue_id;
        this.venue_config_id = venue_config_id;
    }

    @Override
    public final void validate() {
        // venue_id is checked first, so when both ids are null the error names venue_id.
        // venue_config_id is examined only once venue_id is known to be non-null.
        Long venueId = this.venue_id;
        if (venueId != null) {
            if (this.venue_config_id == null) {
                String configMessage = "Value for venue_config_id must not be null";
                throw new IllegalStateException(configMessage);
            }
        } else {
            String venueMessage = "Value for venue_id must not be null";
            throw new IllegalStateException(venueMessage);
        }
    }

    @Override
    public final String getActionName() {
        return "venue:map:click";
    }

    @Override
    public final Map<String, String> buildEventProperties() {
        Long venueId = this.venue_id;
        Long venueConfigId = this.venue_config_id;
        Map<String, String> map = new HashMap();
        // Neither id is checked here. String.valueOf sends a null id as the text "null", so ids 5
        // and null give "5" and "null".
        map.put("venue_id", String.valueOf(venueId));
        map.put("venue_config_id", String.valueOf(venueConfigId));
        map.put("schema_version", "1.0.0");
        return map;
    }
}
