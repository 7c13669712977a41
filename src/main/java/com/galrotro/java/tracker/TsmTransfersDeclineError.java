/*
 * Builds the "transfers:decline:error" event. The transfer id, error code and message are fixed at
 * construction. ticket_group_id and event_id are public fields set later, and each is sent only
 * when non-null. validate rejects only a null message, so a null transfer id or error code still
 * produces its key, with the text "null".
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;


/**
 *
 * Transfers Decline Error Event
 *
 */
public final class TsmTransfersDeclineError implements TrackerAction {
    public final Long transfer_id;
    public final Long error_code;
    public final String error_message;

    /**
     * Arguments are message, transfer id, error code, in that order, which differs from the field
     * declarations.
     */
    public TsmTransfersDeclineError(final String error_message, final Long transfer_id, final Long error_code) {
        this.transfer_id = transfer_id;
        this.error_code = error_code;
        this.error_message = error_message;
    }

    @Override
    public final String getActionName() {
        return "transfers:decline:error";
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

        // event_id is sent as its decimal text; for example, 42 becomes "42".
        if (event_id != null) {
            eventProperties.put("event_id", String.valueOf(event_id));
        }

        eventProperties.put("schema_version", "1.1.3");

        return eventProperties;
    }

    public String ticket_group_id;

    public Long event_id;
 }
