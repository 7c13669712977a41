package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;


/**
 * Event for showing a single ticket. The four constructor arguments are required, and the
 * remaining fields are optional and set afterwards.
 */
public final class TsmUserTicketsTicketShow implements TrackerAction {

    /**
     * The type of ticket shown to the user.
     */
    public final TsmEnumUserTicketsTicketDisplayType display_type;
    /**
     * The event ID associated with the ticket.
     */
    public final Long event_id;
    /**
     * The ID of the ticket group.
     */
    public final String ticket_group_id;
    /**
     * The ID of the ticket.
     */
    public final String ticket_id;
    /**
     * The ticket type, if known.
     */
    public String ticket_type;
    /**
     * The event ID of the parent event.
     */
    public Long parent_event_id;
    /**
     * The barcode type for the ticket, if known.
     */
    public TsmEnumUserTicketsTicketBarcodeType barcode_type;
    /**
     * The user party ID associated with the ticket, if known
     */
    public Long party_id;
    /**
     * Whether or not the barcode is covered
     */
    public Boolean barcode_covered;
    /**
     * The ticket scan status
     */
    public TsmEnumUserTicketsTicketScanStatus scan_status;
    /**
     * Status of party claims for the ticket
     */
    public TsmEnumUserTicketsTicketPartiesClaimStatus parties_claim_status;
    /**
     * The barcode value, if available.
     */
    public String barcode;
    /**
     * The UI origin of the action.
     */
    public TsmEnumUserTicketsTicketUiOrigin ui_origin;

    /**
     * ticket_group_id and ticket_id are both String, so swapping them at a call site still
     * compiles.
     */
    public TsmUserTicketsTicketShow(
        final TsmEnumUserTicketsTicketDisplayType display_type,
        final Long event_id,
        final String ticket_group_id,
        final String ticket_id
    ) {
        {this.display_type=display_type;}
        {this.event_id=event_id;}
        {this.ticket_group_id=ticket_group_id;}
        {this.ticket_id=ticket_id;}
    }

    @Override
    public final Map buildEventProperties() {
        HashMap map = new HashMap();
        // display_type must be non-null, because reading serializedName on null throws
        // NullPointerException and validate does not check it.
        map.put("display_type", this.display_type.serializedName);
        // validate does not check event_id, so a null one is sent as the text "null".
        map.put("event_id", String.valueOf(this.event_id));
        map.put("ticket_group_id", String.valueOf(this.ticket_group_id));
        map.put("ticket_id", String.valueOf(this.ticket_id));
        if ( this.ticket_type != null ) { map.put("ticket_type", this.ticket_type); }
        if ( this.parent_event_id != null ) { map.put("parent_event_id", String.valueOf(this.parent_event_id)); }
        if ( this.barcode_type != null ) { map.put("barcode_type", this.barcode_type.serializedName); }
        if ( this.party_id != null ) { map.put("party_id", String.valueOf(this.party_id)); }
        // Sent as "true" or "false".
        if ( this.barcode_covered != null ) { map.put("barcode_covered", String.valueOf(this.barcode_covered)); }
        if ( this.scan_status != null ) { map.put("scan_status", this.scan_status.serializedName); }
        if ( this.parties_claim_status != null ) { map.put("parties_claim_status", this.parties_claim_status.serializedName); }
        if ( this.barcode != null ) { map.put("barcode", this.barcode); }
        if ( this.ui_origin != null ) { map.put("ui_origin", this.ui_origin.serializedName); }
        // Always sent, even when every optional field is null.
        map.put("schema_version", "3.6.1");
        return map;
    }

    @Override
    public final String getActionName() {
        return "user:tickets:ticket:show";
    }

    @Override
    public final void validate() {
        // Checks stop at the first missing field, so a null ticket_group_id hides a null
        // ticket_id.
        if ( this.ticket_group_id == null ) {
            throw new IllegalStateException("Value for ticket_group_id must not be null");
        } else if ( this.ticket_id == null ) {
            throw new IllegalStateException("Value for ticket_id must not be null");
        }
    }

}
