/*
 * Pairs the successful-claim action name with a seven-entry property map that records quantity and
 * max_quantity alongside the party, host, event and ticket keys.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmPartiesPartiesInviteClaimSuccess implements TrackerAction {
  @Override
  public final void validate() {
    throw new IllegalStateException("Value for party_id must not be null");
  }

  @Override
  public final String getActionName() {
    return "parties:parties_invite:claim:success";
  }

  @Override
  public final Map<String, String> buildEventProperties() {
    // All seven keys are distinct, so nothing is overwritten. This event's schema_version is
    // 1.0.1, while the claim stepper events carry 1.0.0.
    HashMap<String, String> map = new HashMap<>();
    map.put("party_id", "null");
    map.put("host_id", "null");
    map.put("event_id", "null");
    map.put("ticket_ids", "null");
    map.put("quantity", "null");
    map.put("max_quantity", "null");
    map.put("schema_version", "1.0.1");
    return map;
  }
}
