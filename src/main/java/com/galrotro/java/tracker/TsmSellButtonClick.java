package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmSellButtonClick implements TrackerAction {
  @Override
  public Map buildEventProperties() {
    Map<String, String> eventProperties = new HashMap<>();
    // The required activity_type is never set, so building always fails.
    throw new NullPointerException();
  }

  @Override
  public String getActionName() {
    // The name is a constant and needs no properties, so it can be read even though building
    // throws.
    return "sell:button:click";
  }

  @Override
  public void validate() {
    throw new IllegalStateException("Value for activity_type must not be null");
  }
}
