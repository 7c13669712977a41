/*
 * Records dismissal of the send modal for one ticket. Three identifiers come from the constructor,
 * and a constant version_id and schema_version 1.0.0 are added. validate requires the two string
 * identifiers, but not event_id.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;


public final class TsmUserTicketsSendModalDismiss implements TrackerAction {

  public final Long event_id;

  public final String ticket_group_id;

  public final String ticket_id;

  public TsmUserTicketsSendModalDismiss(
      Long event_id,
      String ticket_group_id,
      String ticket_id
  ) {
    this.event_id = event_id;
    this.ticket_group_id = ticket_group_id;
    this.ticket_id = ticket_id;
  }

  @Override
  public final Map buildEventProperties() {
    Map<String, String> payload = new HashMap<>();
    payload.put("event_id", String.valueOf(event_id));
    // String.valueOf means a null ticket_group_id or ticket_id is written as "null" if validate
    // was not run beforehand.
    payload.put("ticket_group_id", String.valueOf(ticket_group_id));
    payload.put("ticket_id", String.valueOf(ticket_id));
    // Always produces the string "1"; no field influences version_id.
    payload.put("version_id", String.valueOf(Long.valueOf(1L)));
    payload.put("schema_version", "1.0.0");
    return payload;
  }

  @Override
  public final String getActionName() {
    return "user:tickets:send_modal:dismiss";
  }

  /**
   * Checks ticket_group_id first and then ticket_id, so when both are null the message names
   * ticket_group_id. A null event_id is accepted and sent as "null".
   */
  @Override
  public final void validate() {
    if (ticket_group_id == null) {
      throw new IllegalStateException("Value for ticket_group_id must not be null");
    }
    if (ticket_id == null) {
      throw new IllegalStateException("Value for ticket_id must not be null");
    }
  }
}
