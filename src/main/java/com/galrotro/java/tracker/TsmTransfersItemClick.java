/*
 * Builds the "transfers:item:click" event. Activity type, page type and quantity are fixed at
 * construction, and the two-argument constructor picks the event-tickets page type. event_id and
 * status are optional public fields, sent only when non-null. validate checks activity type first
 * and quantity second, and throws IllegalStateException for the first one that is null.
 * buildEventProperties adds the fixed ticket type and the schema version to every map.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;


/**
 *
 * Transfers Item Click Event
 *
 */
public final class TsmTransfersItemClick implements TrackerAction {
    /**
     * ticket_type is fixed and sent with every click; page_type is event tickets unless the caller
     * passes the page. String.valueOf on a non-null String returns it unchanged.
     */
    public static final String ticket_type = "ticket";

    public final TsmEnumTransfersItemActivityType activity_type;
    public final TsmEnumTransfersItemPageType page_type;
    public final Long quantity;

    public TsmTransfersItemClick(final TsmEnumTransfersItemActivityType activity_type, final Long quantity) {
        this(activity_type, TsmEnumTransfersItemPageType.EVENT_TICKETS, quantity);
    }

    /**
     * validate does not check page_type, yet buildEventProperties reads its serializedName, so
     * callers of this constructor must pass a non-null page type.
     */
    public TsmTransfersItemClick(final TsmEnumTransfersItemActivityType activity_type, final TsmEnumTransfersItemPageType page_type, final Long quantity) {
        this.activity_type = activity_type;
        this.page_type = page_type;
        this.quantity = quantity;
    }

    @Override
    public final String getActionName() {
        return "transfers:item:click";
    }

    @Override
    public final void validate() {
        // Only the first missing value is reported
        if (activity_type == null) {
            throw new IllegalStateException("Value for activity_type must not be null");
        } else if (quantity == null) {
            throw new IllegalStateException("Value for quantity must not be null");
        }
    }

    @Override
    public final Map buildEventProperties() {
        final Map eventProperties = new HashMap();
        
        eventProperties.put("activity_type", activity_type.serializedName);

        if (event_id != null) {
            eventProperties.put("event_id", String.valueOf(event_id));
        }

        eventProperties.put("page_type", page_type.serializedName);

        // quantity is sent as decimal text, so 3 becomes "3".
        eventProperties.put("quantity", String.valueOf(quantity));

        if (status != null) {
            eventProperties.put("status", status.serializedName);
        }

        eventProperties.put("ticket_type", String.valueOf(ticket_type));

        eventProperties.put("schema_version", "1.0.4");

        return eventProperties;
    }

    public Long event_id;

    public TsmEnumTransfersStatus status;
 }
