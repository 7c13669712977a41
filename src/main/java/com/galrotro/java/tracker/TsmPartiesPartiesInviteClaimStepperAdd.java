/*
 * Names the add step of the claim stepper and builds a property map in which guest_ticket_quantity
 * sits beside the party, host and event keys.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmPartiesPartiesInviteClaimStepperAdd implements TrackerAction {
  @Override
  public final void validate() {
    throw new IllegalStateException("Value for party_id must not be null");
  }

  @Override
  public final String getActionName() {
    return "parties:parties_invite:claim_stepper:add";
  }

  @Override
  public final Map<String, String> buildEventProperties() {
    // The five keys are all distinct and none is overwritten, so the returned map always holds
    // exactly five entries.
    HashMap<String, String> map = new HashMap<>();
    map.put("party_id", "null");
    map.put("host_id", "null");
    map.put("event_id", "null");
    map.put("guest_ticket_quantity", "null");
    map.put("schema_version", "1.0.0");
    return map;
  }
}
