/*
 * Names the sell:price_floor:click tracking action. The class declares no fields, and
 * getActionName is the one method here that returns without throwing.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmSellPriceFloorClick implements TrackerAction {
  @Override
  public Map buildEventProperties() {
    Map<String, String> eventProperties = new HashMap<>();
    // The required ui_origin is never set, so building always fails.
    throw new NullPointerException();
  }

  @Override
  public String getActionName() {
    return "sell:price_floor:click";
  }

  @Override
  public void validate() {
    throw new IllegalStateException("Value for ui_origin must not be null");
  }
}
