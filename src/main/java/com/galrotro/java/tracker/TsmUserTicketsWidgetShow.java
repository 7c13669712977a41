package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;


public final class TsmUserTicketsWidgetShow implements TrackerAction {

    /**
     * The event ID for which to load the widget.
     */
    public final Long event_id;
    /**
     * ID of the widget being rendered.
     */
    public final String widget_id;
    /**
     * Rank of the widget for the given event.
     */
    public final Long rank;
    /**
     * Widget builder version ID.
     */
    public String version_id;
    /**
     * Configuration ID for the base widget.
     */
    public Long configuration_id;

    /**
     * event_id and rank are both Long, so swapping them at a call site still compiles.
     */
    public TsmUserTicketsWidgetShow(
        final String widget_id,
        final Long event_id,
        final Long rank
    ) {
        {this.event_id=event_id;}
        {this.widget_id=widget_id;}
        {this.rank=rank;}
    }

    @Override
    public final Map buildEventProperties() {
        HashMap map = new HashMap();
        // validate checks only widget_id, so a null event_id or rank is sent as the text "null".
        map.put("event_id", String.valueOf(this.event_id));
        map.put("widget_id", String.valueOf(this.widget_id));
        // version_id is omitted when null. When set, it is put in unchanged because it is already
        // a String.
        if ( this.version_id != null ) { map.put("version_id", this.version_id); }
        map.put("rank", String.valueOf(this.rank));
        if ( this.configuration_id != null ) { map.put("configuration_id", String.valueOf(this.configuration_id)); }
        map.put("schema_version", "1.1.1");
        return map;
    }

    @Override
    public final String getActionName() {
        return "user:tickets:widget:show";
    }

    @Override
    public final void validate() {
        if ( this.widget_id == null ) {
            throw new IllegalStateException("Value for widget_id must not be null");
        }
    }

}
