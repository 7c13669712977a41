/*
 * Tracking action for the "transfers:item:load" event. The constructor fixes event, page type and
 * quantity, and callers may set status and ui_origin afterwards. buildEventProperties then
 * flattens every field into a string map tagged with schema version 1.0.1. validate rejects the
 * required fields when null, while buildEventProperties does no checks of its own.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmTransfersItemLoad implements TrackerAction {
  public final Long event_id;

  public final TsmEnumTransfersItemPageType page_type;

  /**
   * Quantity of tickets
   */
  public final Long quantity;

  /**
   * Optional and mutable after construction; the property map leaves the "status" key out while it
   * is null.
   */
  public TsmEnumTransfersItemStatus status;

  public final TsmEnumTransfersItemTicketType ticket_type = TsmEnumTransfersItemTicketType.TICKET;

  /**
   * Optional and mutable; the "ui_origin" key is added only when this is non-null.
   */
  public TsmEnumTransfersItemUiOrigin ui_origin;

  public TsmTransfersItemLoad(Long event_id, TsmEnumTransfersItemPageType page_type, Long quantity) {
    this.event_id = event_id;
    this.page_type = page_type;
    this.quantity = quantity;
  }

  @Override
  public final Map buildEventProperties() {
    HashMap<String, String> property = new HashMap<>();
    // String.valueOf turns 42L into "42" and a null Long into the text "null" without throwing,
    // whereas page_type.serializedName on the next line throws NullPointerException if page_type
    // is null.
    property.put("event_id", String.valueOf(event_id));
    property.put("page_type", page_type.serializedName);
    property.put("quantity", String.valueOf(quantity));
    if (status != null) {
      property.put("status", status.serializedName);
    }
    property.put("ticket_type", ticket_type.serializedName);
    if (ui_origin != null) {
      property.put("ui_origin", ui_origin.serializedName);
    }
    property.put("schema_version", "1.0.1");
    return property;
  }

  @Override
  public final String getActionName() {
    return "transfers:item:load";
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
