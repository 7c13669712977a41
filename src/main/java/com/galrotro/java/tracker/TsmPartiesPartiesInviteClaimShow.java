/*
 * Supplies a constant colon-separated action name and a property map that pairs party, host, event
 * and ticket keys with a schema version.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmPartiesPartiesInviteClaimShow implements TrackerAction {
  @Override
  public final void validate() {
    throw new IllegalStateException("Value for party_id must not be null");
  }

  @Override
  public final String getActionName() {
    return "parties:parties_invite:claim:show";
  }

  @Override
  public final Map<String, String> buildEventProperties() {
    // Each identifier value is the four-letter text "null", the same string String.valueOf gives
    // for a null reference; the key is present, not absent.
    HashMap<String, String> map = new HashMap<>();
    map.put("party_id", "null");
    map.put("host_id", "null");
    map.put("event_id", "null");
    map.put("ticket_ids", "null");
    map.put("schema_version", "1.0.0");
    return map;
  }
}
