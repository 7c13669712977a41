/*
 * Gives the sign-up view of a party invite a constant action name and a property map of party,
 * host, event and ticket keys.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmPartiesPartiesInviteSignUpShow implements TrackerAction {
  @Override
  public final void validate() {
    throw new IllegalStateException("Value for party_id must not be null");
  }

  @Override
  public final String getActionName() {
    return "parties:parties_invite:sign_up:show";
  }

  @Override
  public final Map<String, String> buildEventProperties() {
    // The values are plain text. Each of the four identifier keys holds the literal string "null"
    // and is not left out.
    HashMap<String, String> map = new HashMap<>();
    map.put("party_id", "null");
    map.put("host_id", "null");
    map.put("event_id", "null");
    map.put("ticket_ids", "null");
    map.put("schema_version", "1.0.1");
    return map;
  }
}
