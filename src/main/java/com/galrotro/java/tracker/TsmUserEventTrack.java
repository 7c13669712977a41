/*
 * Builds the "user:event:track" event. Only the event id is fixed at construction. The seven
 * underscore-prefixed strings, ui_origin, score, has_photo and lowest_price are optional public
 * fields, and buildEventProperties adds each only when non-null. validate accepts every instance.
 * The event id is always written, as "null" when it is null.
 */
package com.galrotro.java.tracker;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 *
 * User Event Track Event
 *
 */
public final class TsmUserEventTrack implements TrackerAction {
    public final Long event_id;

    public TsmUserEventTrack(final Long event_id) {
        this.event_id = event_id;
    }

    @Override
    public final String getActionName() {
        return "user:event:track";
    }

    @Override
    public final void validate() {
    }

    @Override
    public final Map buildEventProperties() {
        final Map eventProperties = new HashMap();
        
        eventProperties.put("event_id", String.valueOf(event_id));

        if (_event_title != null) {
            eventProperties.put("_event_title", _event_title);
        }

        if (_event_short_title != null) {
            eventProperties.put("_event_short_title", _event_short_title);
        }

        if (_event_datetime_local != null) {
            eventProperties.put("_event_datetime_local", _event_datetime_local);
        }

        if (_performer_name != null) {
            eventProperties.put("_performer_name", _performer_name);
        }

        if (_venue_name != null) {
            eventProperties.put("_venue_name", _venue_name);
        }

        if (_venue_city != null) {
            eventProperties.put("_venue_city", _venue_city);
        }

        if (_venue_state != null) {
            eventProperties.put("_venue_state", _venue_state);
        }

        if (ui_origin != null) {
            // The UI origin is sent by its serializedName, while the other optional non-string
            // values go through String.valueOf.
            eventProperties.put("ui_origin", ui_origin.serializedName);
        }

        if (score != null) {
            // BigDecimal text keeps its scale, so a score of 4.50 is sent as "4.50" and a lowest
            // price of 20 as "20".
            eventProperties.put("score", String.valueOf(score));
        }

        if (has_photo != null) {
            // Boolean text is "true" or "false", so has_photo is sent as one of those two words.
            eventProperties.put("has_photo", String.valueOf(has_photo));
        }

        if (lowest_price != null) {
            eventProperties.put("lowest_price", String.valueOf(lowest_price));
        }

        eventProperties.put("schema_version", "1.3.4");

        return eventProperties;
    }

    public String _event_title;

    public String _event_short_title;

    public String _event_datetime_local;

    public String _performer_name;

    public String _venue_name;

    public String _venue_city;

    public String _venue_state;

    public TsmEnumUserEventUiOrigin ui_origin;

    public BigDecimal score;

    public Boolean has_photo;

    public BigDecimal lowest_price;
 }
