/*
 * Tracks the sell:price:edit:error action. The constructor fills five fields, and callers may
 * assign event_id and previous_price_per_ticket afterwards. buildEventProperties then writes all
 * seven as strings, and validate requires error_code.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmSellPriceEditError implements TrackerAction {
  public Long error_code;

  public String error_message;

  public Long event_id;

  public String listing_id;

  public java.math.BigDecimal previous_price_per_ticket;

  public java.math.BigDecimal price_per_ticket;

  public String ticket_group_id;

  /**
   * event_id and previous_price_per_ticket have no parameter here and stay null until assigned.
   * listing_id and ticket_group_id are both String, so passing them in the wrong order still
   * compiles.
   */
  public TsmSellPriceEditError(Long error_code, String error_message, String listing_id,
      java.math.BigDecimal price_per_ticket, String ticket_group_id) {
    this.error_code = error_code;
    this.error_message = error_message;
    this.listing_id = listing_id;
    this.price_per_ticket = price_per_ticket;
    this.ticket_group_id = ticket_group_id;
  }

  @Override
  public Map buildEventProperties() {
    // Unset properties are sent as the string "null".
    Map<String, String> eventProperties = new HashMap<>();
    // The fields are sent plus schema_version "1.2.2", the same version sell:price:edit:success
    // sends. Each build makes a new map.
    eventProperties.put("error_code", String.valueOf(error_code));
    eventProperties.put("error_message", String.valueOf(error_message));
    eventProperties.put("event_id", String.valueOf(event_id));
    eventProperties.put("listing_id", String.valueOf(listing_id));
    // Both prices go through BigDecimal.toString(), so an edit from 30.00 to 35.00 is sent as
    // "30.00" and "35.00", each with its scale kept.
    eventProperties.put("previous_price_per_ticket", String.valueOf(previous_price_per_ticket));
    eventProperties.put("price_per_ticket", String.valueOf(price_per_ticket));
    eventProperties.put("ticket_group_id", String.valueOf(ticket_group_id));
    eventProperties.put("schema_version", "1.2.2");
    return eventProperties;
  }

  @Override
  public String getActionName() {
    return "sell:price:edit:error";
  }

  @Override
  public void validate() {
    // Only error_code is checked. An error with error_message null still passes.
    if (error_code == null) {
      throw new IllegalStateException("Value for error_code must not be null");
    }
  }
}
