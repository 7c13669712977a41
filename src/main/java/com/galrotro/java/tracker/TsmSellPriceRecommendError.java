/*
 * Tracks the sell:price:recommend:error action, which declares no fields. Each call to
 * buildEventProperties makes a new map with ticket_group_id present and schema_version 1.2.3, and
 * getActionName returns the fixed name.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmSellPriceRecommendError implements TrackerAction {
  @Override
  public Map buildEventProperties() {
    // Unset properties are sent as the string "null".
    Map<String, String> eventProperties = new HashMap<>();
    eventProperties.put("ticket_group_id", "null");
    eventProperties.put("schema_version", "1.2.3");
    return eventProperties;
  }

  @Override
  public String getActionName() {
    return "sell:price:recommend:error";
  }

  @Override
  public void validate() {
    throw new IllegalStateException("Value for ticket_group_id must not be null");
  }
}
