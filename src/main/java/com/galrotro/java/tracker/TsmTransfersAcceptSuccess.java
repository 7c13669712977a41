/*
 * Builds the "transfers:accept:success" event. Only the transfer id is fixed at construction.
 * ticket_group_id, event_id and payment_type are public fields set afterwards, and each is sent
 * only when non-null. validate accepts every instance.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * Transfers Accept Success Event
 *
 */
public final class TsmTransfersAcceptSuccess implements TrackerAction {
    public final Long transfer_id;

    public TsmTransfersAcceptSuccess(final Long transfer_id) {
        this.transfer_id = transfer_id;
    }

    @Override
    public final String getActionName() {
        return "transfers:accept:success";
    }

    @Override
    public final void validate() {
    }

    @Override
    public final Map buildEventProperties() {
        final Map eventProperties = new HashMap();
        
        // A null transfer_id is not rejected; String.valueOf sends it as the text "null".
        eventProperties.put("transfer_id", String.valueOf(transfer_id));

        if (ticket_group_id != null) {
            eventProperties.put("ticket_group_id", ticket_group_id);
        }

        if (event_id != null) {
            eventProperties.put("event_id", String.valueOf(event_id));
        }

        if (payment_type != null) {
            // The payment type is sent through toString, while the status and origin enums in the
            // other events send their serializedName.
            eventProperties.put("payment_type", payment_type.toString());
        }

        eventProperties.put("schema_version", "1.3.3");

        return eventProperties;
    }

    public String ticket_group_id;

    public Long event_id;

    public TsmEnumTransfersAcceptPaymentType payment_type;
 }
