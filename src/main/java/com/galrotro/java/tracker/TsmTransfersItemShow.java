/*
 * Tracking action for the "transfers:item:show" event. Page type is fixed to EVENT_TICKETS and
 * ticket type to TICKET, so callers supply only event and quantity and may set status afterwards.
 * buildEventProperties writes these into a string map tagged with schema version 1.0.1, and
 * validate throws IllegalStateException for a null required field.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmTransfersItemShow implements TrackerAction {
  public final Long event_id;

  public final TsmEnumTransfersItemPageType page_type = TsmEnumTransfersItemPageType.EVENT_TICKETS;

  /**
   * Quantity of tickets
   */
  public final Long quantity;

  /**
   * Optional and mutable; the "status" key is omitted from the property map while this stays null.
   */
  public TsmEnumTransfersItemStatus status;

  /**
   * ticket
   */
  public final TsmEnumTransfersItemTicketType ticket_type = TsmEnumTransfersItemTicketType.TICKET;

  public TsmTransfersItemShow(Long event_id, Long quantity) {
    this.event_id = event_id;
    this.quantity = quantity;
  }

  @Override
  public final Map buildEventProperties() {
    HashMap<String, String> property = new HashMap<>();
    // A null event_id or quantity becomes the literal "null" here, for example quantity 3L becomes
    // "3"; calling validate first keeps the literal "null" out of both values.
    property.put("event_id", String.valueOf(event_id));
    property.put("page_type", page_type.serializedName);
    property.put("quantity", String.valueOf(quantity));
    if (status != null) {
      property.put("status", status.serializedName);
    }
    property.put("ticket_type", ticket_type.serializedName);
    property.put("schema_version", "1.0.1");
    return property;
  }

  @Override
  public final String getActionName() {
    return "transfers:item:show";
  }

  @Override
  public final void validate() {
    if (event_id == null) {
      throw new IllegalStateException("Value for event_id must not be null");
    }
    if (page_type == null) {
      throw new IllegalStateException("Value for page_type must not be null");
    }
    if (quantity == null) {
      throw new IllegalStateException("Value for quantity must not be null");
    }
    if (ticket_type == null) {
      throw new IllegalStateException("Value for ticket_type must not be null");
    }
  }
}
