package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmSellPriceEditError implements TrackerAction {
  @Override
  public Map buildEventProperties() {
    // Unset properties are sent as the string "null".
    Map<String, String> eventProperties = new HashMap<>();
    // Five "null" placeholders are sent plus schema_version "1.2.2", the same version
    // sell:price:edit:success sends. Each build makes a new map.
    eventProperties.put("error_code", "null");
    eventProperties.put("error_message", "null");
    eventProperties.put("listing_id", "null");
    eventProperties.put("price_per_ticket", "null");
    eventProperties.put("ticket_group_id", "null");
    eventProperties.put("schema_version", "1.2.2");
    return eventProperties;
  }

  @Override
  public String getActionName() {
    return "sell:price:edit:error";
  }

  @Override
  public void validate() {
    throw new IllegalStateException("Value for error_code must not be null");
  }
}
