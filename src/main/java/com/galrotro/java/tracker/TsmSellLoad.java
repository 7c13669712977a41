package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmSellLoad implements TrackerAction {
  @Override
  public Map buildEventProperties() {
    Map<String, String> eventProperties = new HashMap<>();
    // The required edit_type is never set, so building always fails.
    throw new NullPointerException();
  }

  @Override
  public String getActionName() {
    // The name is a constant and needs no properties, so it can be read even though building
    // throws.
    return "sell:load";
  }

  @Override
  public void validate() {
    throw new IllegalStateException("Value for edit_type must not be null");
  }
}
