/*
 * Turns the showing of ticket-group notes into a tracker event. The event ID and group ID are
 * fixed at construction, and an optional ticket type can be set on the public field afterwards.
 * buildEventProperties copies these into a map of string values under the fixed action name, and
 * validate checks the two required IDs.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;


public final class TsmUserTicketsTicketGroupNotesShow implements TrackerAction {

    /**
     * The event ID associated with the ticket.
     */
    public final Long event_id;
    /**
     * The ID of the ticket group.
     */
    public final String ticket_group_id;
    /**
     * The ticket type, if known.
     */
    public String ticket_type;

    public TsmUserTicketsTicketGroupNotesShow(
        final String ticket_group_id,
        final Long event_id
    ) {
        {this.event_id=event_id;}
        {this.ticket_group_id=ticket_group_id;}
    }

    @Override
    public final Map buildEventProperties() {
        HashMap map = new HashMap();
        // String.valueOf turns a null ID into the text "null" without throwing, so only validate
        // catches a missing ID.
        map.put("event_id", String.valueOf(this.event_id));
        map.put("ticket_group_id", String.valueOf(this.ticket_group_id));
        if ( this.ticket_type != null ) { map.put("ticket_type", this.ticket_type); }
        map.put("schema_version", "1.3.0");
        return map;
    }

    @Override
    public final String getActionName() {
        return "user:tickets:ticket_group:notes:show";
    }

    @Override
    public final void validate() {
        // The checks run in order, so if both IDs are null the exception names event_id.
        if ( this.event_id == null ) {
            throw new IllegalStateException("Value for event_id must not be null");
        } else if ( this.ticket_group_id == null ) {
            throw new IllegalStateException("Value for ticket_group_id must not be null");
        }
    }

}
