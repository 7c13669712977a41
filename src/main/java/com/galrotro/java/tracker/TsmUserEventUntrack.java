/*
 * Builds the "user:event:untrack" event. It has the same optional ui_origin, score, has_photo and
 * lowest_price fields as the track event but none of its underscore-prefixed strings. The event id
 * is fixed at construction and always written, as "null" when it is null. Each optional field is
 * added only when non-null, and validate accepts every instance.
 */
package com.galrotro.java.tracker;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 *
 * User Event Untrack Event
 *
 */
public final class TsmUserEventUntrack implements TrackerAction {
    public final Long event_id;

    public TsmUserEventUntrack(final Long event_id) {
        this.event_id = event_id;
    }

    @Override
    public final String getActionName() {
        return "user:event:untrack";
    }

    @Override
    public final void validate() {
    }

    @Override
    public final Map buildEventProperties() {
        final Map eventProperties = new HashMap();
        
        eventProperties.put("event_id", String.valueOf(event_id));

        if (ui_origin != null) {
            eventProperties.put("ui_origin", ui_origin.serializedName);
        }

        if (score != null) {
            eventProperties.put("score", String.valueOf(score));
        }

        if (has_photo != null) {
            eventProperties.put("has_photo", String.valueOf(has_photo));
        }

        if (lowest_price != null) {
            eventProperties.put("lowest_price", String.valueOf(lowest_price));
        }

        eventProperties.put("schema_version", "1.2.4");

        return eventProperties;
    }

    public TsmEnumUserEventUiOrigin ui_origin;

    public BigDecimal score;

    public Boolean has_photo;

    public BigDecimal lowest_price;
 }
