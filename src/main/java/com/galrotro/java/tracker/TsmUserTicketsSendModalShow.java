/*
 * Records the send modal being shown for one ticket. event_id, ticket_group_id and ticket_id are
 * fixed at construction, and a constant version_id and schema_version 1.1.2 are added to the map.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;


public final class TsmUserTicketsSendModalShow implements TrackerAction {

  public final Long event_id;

  public final String ticket_group_id;

  public final String ticket_id;

  public TsmUserTicketsSendModalShow(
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
    // Both string identifiers go through String.valueOf, so nulls become the text "null" instead
    // of throwing.
    payload.put("ticket_group_id", String.valueOf(ticket_group_id));
    payload.put("ticket_id", String.valueOf(ticket_id));
    // Boxes 1L and converts it, giving the constant string "1" for every instance.
    payload.put("version_id", String.valueOf(Long.valueOf(1L)));
    payload.put("schema_version", "1.1.2");
    return payload;
  }

  @Override
  public final String getActionName() {
    return "user:tickets:send_modal:show";
  }

  /**
   * Requires the two string identifiers, in that order. event_id is left unchecked.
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
