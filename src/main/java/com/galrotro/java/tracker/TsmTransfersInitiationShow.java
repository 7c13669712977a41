/*
 * Builds the tracker event for showing the transfer initiation screen. ui_origin is a mutable
 * field set after the no-argument constructor, and buildEventProperties reads it at call time.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

final public class TsmTransfersInitiationShow implements TrackerAction {

  /**
   * Identifies how the user has entered the transfers flow
   */
  public TsmEnumTransfersUiOrigin ui_origin;

  public TsmTransfersInitiationShow() {

  }

  @Override
  public void validate() {}

  @Override
  public Map buildEventProperties() {
    Map<String, Object> eventProperties = new HashMap<>();

    // The origin is optional: when it is unset, the key is left out and only schema_version is
    // sent.
    if (ui_origin != null) {
      eventProperties.put("ui_origin", ui_origin.toString());
    }

    eventProperties.put("schema_version", "1.1.3");
    return eventProperties;
  }

  @Override
  public String getActionName() {
    return "transfers:initiation:show";
  }
}
