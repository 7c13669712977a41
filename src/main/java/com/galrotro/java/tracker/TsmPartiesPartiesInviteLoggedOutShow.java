package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Event for showing the invite to a logged-out user, with the same keys as the logged-in show.
 */
public final class TsmPartiesPartiesInviteLoggedOutShow implements TrackerAction {

  public final Long party_id;
  public final Long host_id;
  public final Long event_id;
  public final String ticket_ids;

  /**
   * @param party_id - Id of the party
   * @param host_id - Id of the party's host
   * @param ticket_ids - Ticket ids of the party joined by "-"
   * @param event_id - Id of the party's event
   */
  public TsmPartiesPartiesInviteLoggedOutShow(Long party_id, Long host_id, String ticket_ids, Long event_id) {
    // The parameter order puts ticket_ids before event_id.
    this.party_id = party_id;
    this.host_id = host_id;
    this.event_id = event_id;
    this.ticket_ids = ticket_ids;
  }

  @Override
  public final void validate() {
    if (this.party_id == null) {
      throw new IllegalStateException("Value for party_id must not be null");
    }
  }

  @Override
  public final String getActionName() {
    return "parties:parties_invite:logged_out:show";
  }

  @Override
  public final Map<String, String> buildEventProperties() {
    // A new map is built on each call, so callers may change the returned entries.
    HashMap<String, String> map = new HashMap<>();
    map.put("party_id", String.valueOf(this.party_id));
    map.put("host_id", String.valueOf(this.host_id));
    map.put("event_id", String.valueOf(this.event_id));
    map.put("ticket_ids", this.ticket_ids);
    // Only this event's schema moves with this value; the sibling show events keep their own.
    map.put("schema_version", "1.0.1");
    return map;
  }
}
