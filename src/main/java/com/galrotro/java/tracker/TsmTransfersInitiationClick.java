/*
 * Builds the tracker event sent when the user marks the transfer initiation activity as done or
 * skipped. buildEventProperties turns the activity into its serialized name and adds a fixed
 * schema version, and the event goes under the action name transfers:initiation:click.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

final public class TsmTransfersInitiationClick implements TrackerAction {

  /**
   * Activity done or skipped
   */
  public final TsmEnumTransfersInitiationActivityType activity_type;

  /**
   * @param activityType Activity done or skipped
   */
  public TsmTransfersInitiationClick(
    TsmEnumTransfersInitiationActivityType activityType) {

    this.activity_type = activityType;
  }

  @Override
  public void validate() {}

  @Override
  public Map buildEventProperties() {
    Map<String, Object> eventProperties = new HashMap<>();

    // A null activity throws NullPointerException here, because toString is called on it directly.
    eventProperties.put("activity_type", activity_type.toString());

    eventProperties.put("schema_version", "1.0.1");
    return eventProperties;
  }

  @Override
  public String getActionName() {
    return "transfers:initiation:click";
  }
}
