package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Event "user:password:request_reset:error". It declares no fields, so email cannot be set on an
 * instance, and validate throws on every call.
 */
public final class TsmUserPasswordRequestResetError implements TrackerAction {
  
  /**
   * Constructs a new instance of this event.
   */
  public TsmUserPasswordRequestResetError() {
  }
  
  /**
   * Constructs the event properties for this tracker action.
   */
  public Map buildEventProperties() {
    Map properties = new HashMap<String, Object>();
    // These values are never provided, so they are sent as "null"
    properties.put("email", "null");
    properties.put("error_code", "null");
    properties.put("error_message", "null");
    // HashMap keeps no insertion order, so schema_version being put last does not fix its position
    // among the keys.
    properties.put("schema_version", this.getSchemaVersion());
    return properties;
  }
  
  /**
   * Get the event name for this tracker action.
   */
  public String getActionName() {
    return "user:password:request_reset:error";
  }
  
  private String getSchemaVersion() {
    return "1.0.0";
  }
  
  public void validate() {
    // The required email is missing
    throw new IllegalStateException("Value for email must not be null");
  }
}
