/*
 * Tracks the sell:price:edit:success action. The constructor sets the new price, listing_id and
 * ticket_group_id, and callers may add event_id and previous_price_per_ticket.
 * buildEventProperties writes all five fields as strings, and validate requires listing_id.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmSellPriceEditSuccess implements TrackerAction {
  public Long event_id;

  public String listing_id;

  public java.math.BigDecimal previous_price_per_ticket;

  public java.math.BigDecimal price_per_ticket;

  public String ticket_group_id;

  /**
   * The price comes first here, then listing_id and ticket_group_id, which are both String and so
   * can be swapped without a compile error.
   */
  public TsmSellPriceEditSuccess(java.math.BigDecimal price_per_ticket, String listing_id,
      String ticket_group_id) {
    this.price_per_ticket = price_per_ticket;
    this.listing_id = listing_id;
    this.ticket_group_id = ticket_group_id;
  }

  @Override
  public Map buildEventProperties() {
    // Unset properties are sent as the string "null".
    Map<String, String> eventProperties = new HashMap<>();
    // Each build makes a new map with schema_version "1.2.2", shared with sell:price:edit:error.
    eventProperties.put("event_id", String.valueOf(event_id));
    eventProperties.put("listing_id", String.valueOf(listing_id));
    // With previous_price_per_ticket unset, an edit to 22.00 is sent as previous "null" and price
    // "22.00".
    eventProperties.put("previous_price_per_ticket", String.valueOf(previous_price_per_ticket));
    eventProperties.put("price_per_ticket", String.valueOf(price_per_ticket));
    eventProperties.put("ticket_group_id", String.valueOf(ticket_group_id));
    eventProperties.put("schema_version", "1.2.2");
    return eventProperties;
  }

  @Override
  public String getActionName() {
    return "sell:price:edit:success";
  }

  @Override
  public void validate() {
    // Only listing_id is checked; a null ticket_group_id still passes.
    if (listing_id == null) {
      throw new IllegalStateException("Value for listing_id must not be null");
    }
  }
}
