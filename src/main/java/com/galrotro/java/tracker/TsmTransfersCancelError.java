/*
 * Builds the "transfers:cancel:error" event. The constructor fixes the transfer id, error code and
 * message, and ticket_group_id is the one optional public field, sent only when non-null. validate
 * throws IllegalStateException only for a null message, so a null id or code reaches the map as
 * the text "null".
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;


/**
 *
 * Transfers Cancel Error Event
 *
 */
public final class TsmTransfersCancelError implements TrackerAction {
    public final Long transfer_id;
    public final Long error_code;
    public final String error_message;

    /**
     * Parameters run message, transfer id, error code, not the field order.
     */
    public TsmTransfersCancelError(final String error_message, final Long transfer_id, final Long error_code) {
        this.transfer_id = transfer_id;
        this.error_code = error_code;
        this.error_message = error_message;
    }

    @Override
    public final String getActionName() {
        return "transfers:cancel:error";
    }

    @Override
    public final void validate() {
        if (error_message == null) {
            throw new IllegalStateException("Value for error_message must not be null");
        }
    }

    @Override
    public final Map buildEventProperties() {
        final Map eventProperties = new HashMap();
        
        eventProperties.put("transfer_id", String.valueOf(transfer_id));

        if (ticket_group_id != null) {
            eventProperties.put("ticket_group_id", ticket_group_id);
        }

        eventProperties.put("error_code", String.valueOf(error_code));

        eventProperties.put("error_message", String.valueOf(error_message));

        // Unlike the accept and decline error events, this map never carries an event_id key.
        eventProperties.put("schema_version", "1.1.3");

        return eventProperties;
    }

    public String ticket_group_id;
 }
