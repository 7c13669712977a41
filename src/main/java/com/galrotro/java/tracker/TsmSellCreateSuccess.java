package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Carries no fields; each build returns a new map whose only entry is schema_version "1.6.11".
 */
public final class TsmSellCreateSuccess implements TrackerAction {
  @Override
  public Map buildEventProperties() {
    Map<String, String> eventProperties = new HashMap<>();
    eventProperties.put("schema_version", "1.6.11");
    return eventProperties;
  }

  @Override
  public String getActionName() {
    return "sell:create:success";
  }

  @Override
  public void validate() {}
}
