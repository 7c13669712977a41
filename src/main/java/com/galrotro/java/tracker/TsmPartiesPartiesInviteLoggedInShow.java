package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Event for showing the invite to a logged-in user; the LoggedOut, NoUnclaimed and SignUp shows
 * send the same keys.
 */
public final class TsmPartiesPartiesInviteLoggedInShow implements TrackerAction {
  @Override
  public final void validate() {
    throw new IllegalStateException("Value for party_id must not be null");
  }

  @Override
  public final String getActionName() {
    return "parties:parties_invite:logged_in:show";
  }

  @Override
  public final Map<String, String> buildEventProperties() {
    // A new map is built on each call, so a caller may change it freely.
    HashMap<String, String> map = new HashMap<>();
    map.put("party_id", "null");
    map.put("host_id", "null");
    map.put("event_id", "null");
    map.put("ticket_ids", "null");
    // This shares 1.0.1 with the other invite show events but is versioned on its own.
    map.put("schema_version", "1.0.1");
    return map;
  }
}
