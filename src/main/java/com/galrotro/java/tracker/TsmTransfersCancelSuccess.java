package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

import org.threeten.bp.DayOfWeek$$ExternalSyntheticOutline0;

/**
 *
 * Transfers Cancel Success Event
 *
 */
public final class TsmTransfersCancelSuccess implements TrackerAction {
    public final Long transfer_id;

    public TsmTransfersCancelSuccess(final Long transfer_id) {
        this.transfer_id = transfer_id;
    }

    @Override
    public final String getActionName() {
        return "transfers:cancel:success";
    }

    @Override
    public final void validate() {
    }

    /**
     * The event_id and ticket_group_id keys appear only when those fields are set.
     */
    @Override
    public final Map buildEventProperties() {
        final Map eventProperties = new HashMap();
        
        if (event_id != null) {
            eventProperties.put("event_id", String.valueOf(event_id));
        }

        if (ticket_group_id != null) {
            eventProperties.put("ticket_group_id", ticket_group_id);
        }

        // This call receives the map, transfer_id, and the schema_version key and value. No other
        // line here writes those keys.
        DayOfWeek$$ExternalSyntheticOutline0.m(
            transfer_id, eventProperties, "transfer_id", "schema_version", "1.3.4");

        return eventProperties;
    }

    /**
     * Optional fields, assigned after construction.
     */
    public Long event_id;

    public String ticket_group_id;
 }
