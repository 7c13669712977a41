package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Event "user:login:show" with no fields of its own, so the only property it sends is
 * schema_version.
 */
public final class TsmUserLoginShow implements TrackerAction {
  
  /**
   * Constructs a new instance of this event.
   */
  public TsmUserLoginShow() {
  }
  
  /**
   * Constructs the event properties for this tracker action.
   */
  public Map buildEventProperties() {
    Map properties = new HashMap<String, Object>();
    // schema_version is the sole key, so the map always holds exactly one entry.
    properties.put("schema_version", this.getSchemaVersion());
    return properties;
  }
  
  /**
   * Get the event name for this tracker action.
   */
  public String getActionName() {
    return "user:login:show";
  }
  
  private String getSchemaVersion() {
    return "1.1.9";
  }
  
  public void validate() {
    //No required fields found
  }
}
