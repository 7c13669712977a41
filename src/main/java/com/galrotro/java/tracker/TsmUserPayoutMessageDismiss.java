package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Event "user:payout:message:dismiss". It declares no fields, so error_message cannot be set on an
 * instance, and validate throws on every call.
 */
public final class TsmUserPayoutMessageDismiss implements TrackerAction {
  
  /**
   * Constructs a new instance of this event.
   */
  public TsmUserPayoutMessageDismiss() {
  }
  
  /**
   * Constructs the event properties for this tracker action.
   */
  public Map buildEventProperties() {
    Map properties = new HashMap<String, Object>();
    // error_message is never provided, so it is sent as "null"
    properties.put("error_message", "null");
    // HashMap keeps no insertion order, so putting this key last does not fix its position.
    properties.put("schema_version", this.getSchemaVersion());
    return properties;
  }
  
  /**
   * Get the event name for this tracker action.
   */
  public String getActionName() {
    return "user:payout:message:dismiss";
  }
  
  private String getSchemaVersion() {
    return "1.0.3";
  }
  
  public void validate() {
    // The required error_message is missing
    throw new IllegalStateException("Value for error_message must not be null");
  }
}
