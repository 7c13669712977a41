/*
 * Names the no_unclaimed view of a party invite and builds the same four identifier keys as the
 * sign-up show event, plus schema_version.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmPartiesPartiesInviteNoUnclaimedShow implements TrackerAction {
  @Override
  public final void validate() {
    throw new IllegalStateException("Value for party_id must not be null");
  }

  @Override
  public final String getActionName() {
    return "parties:parties_invite:no_unclaimed:show";
  }

  @Override
  public final Map<String, String> buildEventProperties() {
    // A fresh map is made on each call, so the caller owns it and can add or remove entries
    // freely.
    HashMap<String, String> map = new HashMap<>();
    map.put("party_id", "null");
    map.put("host_id", "null");
    map.put("event_id", "null");
    map.put("ticket_ids", "null");
    map.put("schema_version", "1.0.1");
    return map;
  }
}
