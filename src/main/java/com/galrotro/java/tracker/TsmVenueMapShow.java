/*
 * Turns the showing of a venue map into a tracker event. The venue ID is fixed at construction and
 * a map configuration ID is optional. buildEventProperties writes both as strings together with
 * the schema version.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmVenueMapShow implements TrackerAction {

    /**
     * The venue_id for the map configuration.
     */
    public final Long venue_id;
    /**
     * The map configuration ID.
     */
    public Long map_config_id;

    public TsmVenueMapShow(
        final Long venue_id
    ) {
        {this.venue_id=venue_id;}
    }

    @Override
    public final Map buildEventProperties() {
        HashMap map = new HashMap();
        map.put("venue_id", String.valueOf(this.venue_id));
        // An unset map_config_id is left out of the map, while venue_id is always written even
        // when null.
        if ( this.map_config_id != null ) { map.put("map_config_id", String.valueOf(this.map_config_id)); }
        map.put("schema_version", "3.0.0");
        return map;
    }

    @Override
    public final String getActionName() {
        return "venue:map:show";
    }

    @Override
    public final void validate() {
    }

}
