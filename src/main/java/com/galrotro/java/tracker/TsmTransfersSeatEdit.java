/*
 * Tracking action for the "transfers:seat:edit" event, built empty and filled by assigning its
 * public fields. buildEventProperties stringifies all four fields and adds schema version 1.0.2.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmTransfersSeatEdit implements TrackerAction {
  /**
   * ID of event the ticket goes to
   */
  public Long event_id = null;

  /**
   * Quantity of tickets in ticket group
   */
  public Long quantity = null;

  /**
   * Selected ticket ids
   */
  public String selected_ticket_ids = null;

  /**
   * ID of ticket group
   */
  public String ticket_group_id = null;

  public TsmTransfersSeatEdit() {
  }

  @Override
  public final Map buildEventProperties() {
    HashMap<String, String> property = new HashMap<>();
    // Any field still null is written as the text "null"; for example, event_id 7L and quantity
    // unset give "7" and "null".
    property.put("event_id", String.valueOf(event_id));
    property.put("quantity", String.valueOf(quantity));
    property.put("selected_ticket_ids", String.valueOf(selected_ticket_ids));
    property.put("ticket_group_id", String.valueOf(ticket_group_id));
    property.put("schema_version", "1.0.2");
    return property;
  }

  @Override
  public final String getActionName() {
    return "transfers:seat:edit";
  }

  @Override
  public final void validate() {
    // event_id is the only field validate checks, so quantity, selected ticket ids and ticket
    // group may all stay null.
    if (event_id == null) {
      throw new IllegalStateException("Value for event_id must not be null");
    }
  }
}
