package com.galrotro.java.tracker;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public final class TsmVenueClick implements TrackerAction {

    /**
     * The venue ID of the venue clicked by the user.
     */
    public final Long venue_id;
    /**
     * The UI origin of the action.
     */
    public final TsmEnumVenueUiOrigin ui_origin;
    /**
     * The relevance score of the click event.
     */
    public BigDecimal score;
    /**
     * The absolute rank position of the venue item at the time of the click.
     */
    public Long absolute_rank;

    /**
     * The search query the venue was found with.
     */
    public String query;

    public TsmVenueClick(
        final Long venue_id,
        final TsmEnumVenueUiOrigin ui_origin
    ) {
        {this.venue_id=venue_id;}
        {this.ui_origin=ui_origin;}
    }

    @Override
    public final Map buildEventProperties() {
        HashMap map = new HashMap();
        // validate checks nothing, so a null venue_id is sent as the text "null".
        map.put("venue_id", String.valueOf(this.venue_id));
        // ui_origin must be non-null, because reading serializedName on null throws
        // NullPointerException.
        map.put("ui_origin", this.ui_origin.serializedName);
        // BigDecimal.toString can use exponent form, so new BigDecimal("1E+3") is sent as "1E+3",
        // not "1000".
        if ( this.score != null ) { map.put("score", String.valueOf(this.score)); }
        if ( this.absolute_rank != null ) { map.put("absolute_rank", String.valueOf(this.absolute_rank)); }
        if ( this.query != null ) { map.put("query", this.query); }
        map.put("schema_version", "1.8.0");
        return map;
    }

    @Override
    public final String getActionName() {
        return "venue:click";
    }

    @Override
    public final void validate() {
    }

}
