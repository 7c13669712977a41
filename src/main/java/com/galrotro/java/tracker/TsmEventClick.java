package com.galrotro.java.tracker;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * On click of an event anywhere in the app.
 * schema version: 1.13.0
 */
public final class TsmEventClick implements TrackerAction {
    /**
     * The ID is a unique identifier for each event.  This is passed as a string.
     */
    public final Long event_id;

    /**
     * The page view ID in which the event was viewed.
     */
    public String page_view_id;

    /**
     * The search query the event was found with.
     */
    public String query;

    /**
     * Indicates where this action originated from
     */
    public final TsmEnumEventUiOrigin ui_origin;

    /**
     * The score assigned to the event.
     */
    public BigDecimal score;

    /**
     * Indicates if the event has a photo associated with it
     */
    public final Boolean has_photo;

    /**
     * The lowest price of a ticket for the event.
     */
    public BigDecimal lowest_price;

    /**
     * The rank of the event in the list.
     */
    public Long absolute_rank;

    /**
     * The grid style of the cards
     */
    public String list_style_type;

    /**
     * Only event_id, ui_origin and has_photo are required. The other fields are public and
     * mutable, are set after construction, and are omitted from the output when null.
     */
    public TsmEventClick(Long event_id, TsmEnumEventUiOrigin ui_origin, Boolean has_photo) {
        this.event_id = event_id;
        this.ui_origin = ui_origin;
        this.has_photo = has_photo;
    }

    @Override
    public final String getActionName() {
        return "event:click";
    }

    @Override
    public final Map<String, Object> buildEventProperties() {
        final Map<String, Object> out = new HashMap<>();

        out.put("event_id", String.valueOf(this.event_id));
        if(this.query != null) {
            out.put("query", this.query);
        }
        if(this.page_view_id != null) {
            out.put("page_view_id", this.page_view_id);
        }
        out.put("ui_origin", this.ui_origin.toString());
        if(this.score != null) {
            // BigDecimal text comes from its toString, which can use exponent notation, e.g. 1E+3
            // rather than 1000.
            out.put("score", String.valueOf(this.score));
        }
        // has_photo is always sent; a null becomes "null".
        out.put("has_photo", String.valueOf(this.has_photo));
        if(this.lowest_price != null) {
            out.put("lowest_price", String.valueOf(this.lowest_price));
        }
        if(this.absolute_rank != null) {
            out.put("absolute_rank", String.valueOf(this.absolute_rank));
        }
        if(this.list_style_type != null) {
            out.put("list_style_type", this.list_style_type);
        }
        // Must match the schema version in the class comment.
        out.put("schema_version", "1.13.0");

        return out;
    }

    @Override
    public final void validate() {
    }
}
