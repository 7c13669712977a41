package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmSellCreateSubmit implements TrackerAction {
  @Override
  public Map buildEventProperties() {
    // Unset properties are sent as the string "null".
    Map<String, String> eventProperties = new HashMap<>();
    // All four properties are sent as "null" placeholders, and only schema_version "1.3.5" carries
    // a real value. Each build makes a new five-entry map.
    eventProperties.put("event_id", "null");
    eventProperties.put("price_per_ticket", "null");
    eventProperties.put("quantity", "null");
    eventProperties.put("ticket_group_id", "null");
    eventProperties.put("schema_version", "1.3.5");
    return eventProperties;
  }

  @Override
  public String getActionName() {
    return "sell:create:submit";
  }

  @Override
  public void validate() {
    throw new IllegalStateException("Value for event_id must not be null");
  }
}
