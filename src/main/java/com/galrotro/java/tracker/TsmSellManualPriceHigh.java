/*
 * Tracks the sell:manual_price:high action, which has no fields. Each build returns a new map
 * holding only schema_version 1.0.0, and validate never throws.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmSellManualPriceHigh implements TrackerAction {
  @Override
  public Map buildEventProperties() {
    Map<String, String> eventProperties = new HashMap<>();
    eventProperties.put("schema_version", "1.0.0");
    return eventProperties;
  }

  @Override
  public String getActionName() {
    return "sell:manual_price:high";
  }

  @Override
  public void validate() {}
}
