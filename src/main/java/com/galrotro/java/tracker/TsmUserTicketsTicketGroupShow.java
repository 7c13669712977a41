/*
 * Turns the showing of a ticket group into a tracker event. The group ID, event ID and quantity
 * are fixed at construction, while the display type and parent event ID are optional public fields
 * set afterwards. buildEventProperties writes all of these as string values along with the schema
 * version, and validate checks only the group ID.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;


public final class TsmUserTicketsTicketGroupShow implements TrackerAction {

    /**
     * The event ID associated with the ticket.
     */
    public final Long event_id;
    /**
     * The ID of the ticket group.
     */
    public final String ticket_group_id;
    /**
     * The ticket quantity.
     */
    public final Long quantity;
    /**
     * The type of Ticket Group
     */
    public TsmEnumUserTicketsTicketGroupDisplayType display_type;
    /**
     * The event ID of the parent event.
     */
    public Long parent_event_id;

    public TsmUserTicketsTicketGroupShow(
        final String ticket_group_id,
        final Long event_id,
        final Long quantity
    ) {
        {this.event_id=event_id;}
        {this.quantity=quantity;}
        {this.ticket_group_id=ticket_group_id;}
    }

    @Override
    public final Map buildEventProperties() {
        HashMap map = new HashMap();
        // validate does not check event_id or quantity, so a null in either is sent as the text
        // "null".
        map.put("event_id", String.valueOf(this.event_id));
        map.put("quantity", String.valueOf(this.quantity));
        map.put("ticket_group_id", String.valueOf(this.ticket_group_id));
        // Optional fields are added only when set, and the enum supplies its serializedName rather
        // than its Java constant name.
        if ( this.display_type != null ) { map.put("display_type", this.display_type.serializedName); }
        if ( this.parent_event_id != null ) { map.put("parent_event_id", String.valueOf(this.parent_event_id)); }
        map.put("schema_version", "1.3.6");
        return map;
    }

    @Override
    public final String getActionName() {
        return "user:tickets:ticket_group:show";
    }

    @Override
    public final void validate() {
        if ( this.ticket_group_id == null ) {
            throw new IllegalStateException("Value for ticket_group_id must not be null");
        }
    }

}
