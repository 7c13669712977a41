/*
 * Names the subtract step of the claim stepper. Its name differs from the add event only in the
 * last segment, and both build the same five property keys.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmPartiesPartiesInviteClaimStepperSubtract implements TrackerAction {
  @Override
  public final void validate() {
    throw new IllegalStateException("Value for party_id must not be null");
  }

  @Override
  public final String getActionName() {
    return "parties:parties_invite:claim_stepper:subtract";
  }

  @Override
  public final Map<String, String> buildEventProperties() {
    // HashMap keeps no insertion order, so whoever reads these properties must look them up by
    // key, not by position.
    HashMap<String, String> map = new HashMap<>();
    map.put("party_id", "null");
    map.put("host_id", "null");
    map.put("event_id", "null");
    map.put("guest_ticket_quantity", "null");
    map.put("schema_version", "1.0.0");
    return map;
  }
}
