/*
 * Tracking action for the "transfers:load" event. It carries an event id and a ticket group id,
 * and buildEventProperties emits both plus schema version 1.3.0.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmTransfersLoad implements TrackerAction {
  /**
   * ID of event the ticket goes to
   */
  public final Long event_id;

  /**
   * ID of ticket group
   */
  public final String ticket_group_id;

  public TsmTransfersLoad(Long event_id, String ticket_group_id) {
    this.event_id = event_id;
    this.ticket_group_id = ticket_group_id;
  }

  @Override
  public final Map buildEventProperties() {
    HashMap<String, String> property = new HashMap<>();
    property.put("event_id", String.valueOf(event_id));
    // Only event_id is required by validate, so a null ticket_group_id reaches the map as the text
    // "null".
    property.put("ticket_group_id", String.valueOf(ticket_group_id));
    property.put("schema_version", "1.3.0");
    return property;
  }

  @Override
  public final String getActionName() {
    return "transfers:load";
  }

  @Override
  public final void validate() {
    if (event_id == null) {
      throw new IllegalStateException("Value for event_id must not be null");
    }
  }
}
