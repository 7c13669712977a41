/*
 * Turns a user untracking a venue into a tracker event. It has the same fields and property layout
 * as the tracking event and differs only in its action name. The venue ID comes from the
 * constructor and the UI origin is optional.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserVenueUntrack implements TrackerAction {

    /**
     * The venue ID of the venue to untrack.
     */
    public final Long venue_id;
    /**
     * The UI origin of the action.
     */
    public TsmEnumUserVenueUiOrigin ui_origin;

    public TsmUserVenueUntrack(
        final Long venue_id
    ) {
        {this.venue_id=venue_id;}
    }

    @Override
    public final Map buildEventProperties() {
        HashMap map = new HashMap();
        map.put("venue_id", String.valueOf(this.venue_id));
        if ( this.ui_origin != null ) { map.put("ui_origin", this.ui_origin.serializedName); }
        map.put("schema_version", "1.1.0");
        return map;
    }

    @Override
    public final String getActionName() {
        return "user:venue:untrack";
    }

    /**
     * Empty, so a null venue_id is not rejected and buildEventProperties writes it as "null".
     */
    @Override
    public final void validate() {
    }

}
