/*
 * Builds the tracking event for a sale confirmation pop-up being shown. The constructor fixes
 * seven values, validate checks only party_id, and buildEventProperties turns each value into a
 * string under its property name, adding schema version 1.0.0.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * Sent when a pop up to confirm a sale is displayed.
 * </p>
 */
public final class TsmPartiesPartiesHostSellConfirmShow implements TrackerAction {

    /**
     * Fields are final and set only by the constructor, so each instance describes one fixed
     * event.
     */
    public final Long party_id;
    public final Long host_id;
    public final Long event_id;
    public final Long quantity;
    public final Long max_quantity;
    public final String ticket_ids;
    public final TsmEnumPartiesPartiesHostSellConfirmDisplayType display_type;

    public TsmPartiesPartiesHostSellConfirmShow(Long party_id, Long host_id, Long event_id, Long quantity, Long max_quantity, String ticket_ids, TsmEnumPartiesPartiesHostSellConfirmDisplayType display_type) {
        this.party_id = party_id;
        this.host_id = host_id;
        this.event_id = event_id;
        this.quantity = quantity;
        this.max_quantity = max_quantity;
        this.ticket_ids = ticket_ids;
        this.display_type = display_type;
    }

    @Override
    public final String getActionName() {
        return "parties:parties_host_sell:confirm:show";
    }

    @Override
    public final void validate() {
        // Only party_id is checked here; any other null field passes and is later sent as the text
        // "null".
        if (party_id == null) {
            throw new IllegalStateException("Value for party_id must not be null");
        }
    }

    @Override
    public final Map buildEventProperties() {
        Map eventProperties = new HashMap<>();
        // String.valueOf turns a null Long into the text "null", so a null host_id is sent as
        // "host_id" -> "null".
        eventProperties.put("party_id", String.valueOf(party_id));
        eventProperties.put("host_id", String.valueOf(host_id));
        eventProperties.put("event_id", String.valueOf(event_id));
        eventProperties.put("quantity", String.valueOf(quantity));
        eventProperties.put("max_quantity", String.valueOf(max_quantity));
        eventProperties.put("ticket_ids", String.valueOf(ticket_ids));
        // Unlike the other values, a null display_type throws NullPointerException here, because
        // serializedName is read directly.
        eventProperties.put("display_type", display_type.serializedName);
        eventProperties.put("schema_version", "1.0.0");
        return eventProperties;
    }
}
