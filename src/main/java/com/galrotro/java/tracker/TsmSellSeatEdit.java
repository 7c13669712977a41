package com.galrotro.java.tracker;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * All three fields are Strings passed through String.valueOf, so a null selected_ticket_ids or
 * ticket_group_id is sent as "null". validate() rejects a null in any of the three.
 */
public final class TsmSellSeatEdit implements TrackerAction {
  /**
   * The ID of the event (listing or transfer)
   */
  @NonNull
  public String event_id;

  /**
   * An encoded list of all of the `ticket_id`s selected on the Seat Edit page.
   */
  @NonNull
  public String selected_ticket_ids;

  /**
   * A unique ID for the set of tickets to edit
   */
  @NonNull
  public String ticket_group_id;

  @Override
  public String getActionName() {
    return "sell:seat:edit";
  }

  @CallSuper
  @Override
  public void validate() {
    if (event_id == null) {
      throw new IllegalStateException("Value for event_id must not be null");
    }
    if (selected_ticket_ids == null) {
      throw new IllegalStateException("Value for selected_ticket_ids must not be null");
    }
    if (ticket_group_id == null) {
      throw new IllegalStateException("Value for ticket_group_id must not be null");
    }
  }

  @Override
  public Map buildEventProperties() {
    HashMap map = new HashMap<String, String>();

    map.put("event_id", String.valueOf(event_id));
    map.put("selected_ticket_ids", String.valueOf(selected_ticket_ids));
    map.put("ticket_group_id", String.valueOf(ticket_group_id));
    // Fixed schema version tag for this event.
    map.put("schema_version", "1.0.2");
    return map;
  }
}
