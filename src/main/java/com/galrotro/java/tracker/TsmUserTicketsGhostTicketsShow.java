/*
 * Records a ghost tickets view for one event. It carries an optional display_value and a constant
 * display_type "parties_reclaimed_all", sent with schema_version 1.0.0.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserTicketsGhostTicketsShow implements TrackerAction {

  public final Long event_id;

  public String display_value;

  public TsmUserTicketsGhostTicketsShow(
      Long event_id
  ) {
    this.event_id = event_id;
  }

  @Override
  public final Map buildEventProperties() {
    Map<String, String> payload = new HashMap<>();
    // Written even when event_id is null, as "null", because validate checks nothing.
    payload.put("event_id", String.valueOf(event_id));
    if (display_value != null) {
      payload.put("display_value", display_value);
    }
    // Constant for every instance; no field feeds this key.
    payload.put("display_type", "parties_reclaimed_all");
    payload.put("schema_version", "1.0.0");
    return payload;
  }

  @Override
  public final String getActionName() {
    return "user:tickets:ghost_tickets:show";
  }

  @Override
  public final void validate() {
  }
}
