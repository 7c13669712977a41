/*
 * Builds the "transfers:create:success" event. Price per ticket, quantity and transfer id are
 * fixed at construction, and the two-argument constructor fills in a price of zero. The plural and
 * single event and ticket group ids are optional public fields. validate throws
 * IllegalStateException for the first null among price, quantity and transfer id, in that order.
 * buildEventProperties writes those three as strings and adds each optional field only when
 * non-null.
 */
package com.galrotro.java.tracker;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;



/**
 *
 * Transfers Create Success Event
 *
 */
public final class TsmTransfersCreateSuccess implements TrackerAction {
    /**
     * Zero unless the caller passes the price, so price_per_ticket is then sent as "0".
     */
    public final BigDecimal price_per_ticket;

    public final Long quantity;
    public final Long transfer_id;

    public TsmTransfersCreateSuccess(final Long quantity, final Long transfer_id) {
        // Delegates so that both constructors share one assignment path; a null quantity or
        // transfer id passed here is caught only by validate.
        this(BigDecimal.ZERO, quantity, transfer_id);
    }

    public TsmTransfersCreateSuccess(final BigDecimal price_per_ticket, final Long quantity, final Long transfer_id) {
        this.price_per_ticket = price_per_ticket;
        this.quantity = quantity;
        this.transfer_id = transfer_id;
    }

    @Override
    public final String getActionName() {
        return "transfers:create:success";
    }

    @Override
    public final void validate() {
        // Only the first missing value is reported
        if (price_per_ticket == null) {
            throw new IllegalStateException("Value for price_per_ticket must not be null");
        } else if (quantity == null) {
            throw new IllegalStateException("Value for quantity must not be null");
        } else if (transfer_id == null) {
            throw new IllegalStateException("Value for transfer_id must not be null");
        }
    }

    @Override
    public final Map buildEventProperties() {
        final Map eventProperties = new HashMap();
        
        if (event_ids != null) {
            // event_ids and ticket_group_ids are single strings passed through as given; nothing
            // here joins or splits lists.
            eventProperties.put("event_ids", event_ids);
        }

        if (event_id != null) {
            eventProperties.put("event_id", String.valueOf(event_id));
        }

        // String.valueOf on a BigDecimal uses its toString, which keeps the scale, so a price of
        // 12.50 is sent as "12.50".
        eventProperties.put("price_per_ticket", String.valueOf(price_per_ticket));

        eventProperties.put("quantity", String.valueOf(quantity));

        if (ticket_group_ids != null) {
            eventProperties.put("ticket_group_ids", ticket_group_ids);
        }

        if (ticket_group_id != null) {
            eventProperties.put("ticket_group_id", ticket_group_id);
        }

        // Written as in the cancel success event, with schema version 1.5.4.
        eventProperties.put("transfer_id", String.valueOf(transfer_id));
        eventProperties.put("schema_version", "1.5.4");

        return eventProperties;
    }

    public String event_ids;

    public String ticket_group_ids;

    public Long event_id;

    public String ticket_group_id;
 }
