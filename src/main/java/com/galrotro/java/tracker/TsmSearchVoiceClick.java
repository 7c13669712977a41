/*
 * Tracks the search:voice:click action, which has no fields. Each build returns a new map holding
 * only schema_version 1.1.0, and validate never throws.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmSearchVoiceClick implements TrackerAction {
  @Override
  public Map buildEventProperties() {
    Map<String, String> eventProperties = new HashMap<>();
    eventProperties.put("schema_version", "1.1.0");
    return eventProperties;
  }

  @Override
  public String getActionName() {
    return "search:voice:click";
  }

  @Override
  public void validate() {}
}
