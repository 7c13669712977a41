/*
 * Records the tickets list view with no inputs at all. Four ticket group count keys are each sent
 * as the string "-1", plus schema_version 1.2.3, and validate checks nothing.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserTicketsShow implements TrackerAction {

  @Override
  public final Map buildEventProperties() {
    Map<String, String> payload = new HashMap<>();
    // One shared value feeds all four count keys; String.valueOf turns it into "-1".
    Long unknownCount = -1L;
    payload.put("past_ticket_groups", String.valueOf(unknownCount));
    payload.put("pending_ticket_groups", String.valueOf(unknownCount));
    payload.put("total_ticket_groups", String.valueOf(unknownCount));
    payload.put("upcoming_ticket_groups", String.valueOf(unknownCount));
    payload.put("schema_version", "1.2.3");
    return payload;
  }

  @Override
  public final String getActionName() {
    return "user:tickets:show";
  }

  @Override
  public final void validate() {
  }
}
