/*
 * Names the show step of the claim stepper and builds a map that adds max_quantity to the party,
 * host, event and ticket keys of the claim show event.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmPartiesPartiesInviteClaimStepperShow implements TrackerAction {
  @Override
  public final void validate() {
    throw new IllegalStateException("Value for party_id must not be null");
  }

  @Override
  public final String getActionName() {
    return "parties:parties_invite:claim_stepper:show";
  }

  @Override
  public final Map<String, String> buildEventProperties() {
    // Every value is a String, so a numeric field such as max_quantity travels as text; here each
    // identifier holds the literal "null".
    HashMap<String, String> map = new HashMap<>();
    map.put("party_id", "null");
    map.put("host_id", "null");
    map.put("event_id", "null");
    map.put("ticket_ids", "null");
    map.put("max_quantity", "null");
    map.put("schema_version", "1.0.0");
    return map;
  }
}
