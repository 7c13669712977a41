package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmSellPriceEditSuccess implements TrackerAction {
  @Override
  public Map buildEventProperties() {
    // Unset properties are sent as the string "null".
    Map<String, String> eventProperties = new HashMap<>();
    // Each build makes a new map with three "null" placeholders and schema_version "1.2.2", shared
    // with sell:price:edit:error.
    eventProperties.put("listing_id", "null");
    eventProperties.put("price_per_ticket", "null");
    eventProperties.put("ticket_group_id", "null");
    eventProperties.put("schema_version", "1.2.2");
    return eventProperties;
  }

  @Override
  public String getActionName() {
    return "sell:price:edit:success";
  }

  @Override
  public void validate() {
    throw new IllegalStateException("Value for listing_id must not be null");
  }
}
