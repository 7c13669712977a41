/*
 * Records an event page view with six counts, all required by the constructor and final.
 * buildEventProperties writes every count as decimal text plus schema_version 1.3.5. validate
 * checks nothing, so a null count is sent as the text "null".
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserTicketsEventShow implements TrackerAction {

  public final Long event_id;

  public final Long number_of_active_listings;

  public final Long number_of_order_statuses;

  public final Long number_of_passes;

  public final Long number_of_pending_transfers;

  public final Long total_ticket_groups;

  /**
   * Parameter order differs from field declaration order: after event_id it is
   * total_ticket_groups, passes, pending transfers, active listings, then order statuses. All six
   * are Long, so arguments in the wrong order still compile.
   */
  public TsmUserTicketsEventShow(
      Long event_id,
      Long total_ticket_groups,
      Long number_of_passes,
      Long number_of_pending_transfers,
      Long number_of_active_listings,
      Long number_of_order_statuses
  ) {
    this.event_id = event_id;
    this.total_ticket_groups = total_ticket_groups;
    this.number_of_passes = number_of_passes;
    this.number_of_pending_transfers = number_of_pending_transfers;
    this.number_of_active_listings = number_of_active_listings;
    this.number_of_order_statuses = number_of_order_statuses;
  }

  @Override
  public final Map buildEventProperties() {
    Map<String, String> payload = new HashMap<>();
    // Every key is written unconditionally, so the map always has seven entries; for example,
    // number_of_passes 3 becomes "3".
    payload.put("event_id", String.valueOf(event_id));
    payload.put("total_ticket_groups", String.valueOf(total_ticket_groups));
    payload.put("number_of_passes", String.valueOf(number_of_passes));
    payload.put("number_of_pending_transfers", String.valueOf(number_of_pending_transfers));
    payload.put("number_of_active_listings", String.valueOf(number_of_active_listings));
    payload.put("number_of_order_statuses", String.valueOf(number_of_order_statuses));
    payload.put("schema_version", "1.3.5");
    return payload;
  }

  @Override
  public final String getActionName() {
    return "user:tickets:event:show";
  }

  /**
   * Performs no checks; nulls pass through as the text "null".
   */
  @Override
  public final void validate() {
  }
}
