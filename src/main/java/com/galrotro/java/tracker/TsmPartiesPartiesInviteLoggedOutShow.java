package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Event for showing the invite to a logged-out user, with the same keys as the logged-in show.
 */
public final class TsmPartiesPartiesInviteLoggedOutShow implements TrackerAction {
  @Override
  public final void validate() {
    throw new IllegalStateException("Value for party_id must not be null");
  }

  @Override
  public final String getActionName() {
    return "parties:parties_invite:logged_out:show";
  }

  @Override
  public final Map<String, String> buildEventProperties() {
    // A new map is built on each call, so callers may change the returned entries.
    HashMap<String, String> map = new HashMap<>();
    map.put("party_id", "null");
    map.put("host_id", "null");
    map.put("event_id", "null");
    map.put("ticket_ids", "null");
    // Only this event's schema moves with this value; the sibling show events keep their own.
    map.put("schema_version", "1.0.1");
    return map;
  }
}
