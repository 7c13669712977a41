/*
 * Builds the "transfers:cancel:success" event from a transfer id fixed at construction, plus event
 * and ticket group ids that callers set on public fields afterwards. validate accepts every
 * instance. buildEventProperties leaves out null optional ids but always writes transfer_id, as
 * "null" when it is null.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;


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

    @Override
    public final Map buildEventProperties() {
        final Map eventProperties = new HashMap();
        
        // HashMap keeps no insertion order, so the order of these puts has no effect on the
        // result.
        if (event_id != null) {
            eventProperties.put("event_id", String.valueOf(event_id));
        }

        if (ticket_group_id != null) {
            eventProperties.put("ticket_group_id", ticket_group_id);
        }

        // No other line here writes transfer_id or schema_version.
        eventProperties.put("transfer_id", String.valueOf(transfer_id));
        eventProperties.put("schema_version", "1.3.4");

        return eventProperties;
    }

    public Long event_id;

    public String ticket_group_id;
 }
