package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Event "user:password:request_reset:success", sent with the email the reset was requested for.
 */
public final class TsmUserPasswordRequestResetSuccess implements TrackerAction {
  
  public String email;
  
  /**
   * Constructs a new instance of this event.
   */
  public TsmUserPasswordRequestResetSuccess(String email) {
    this.email = email;
  }
  
  /**
   * Constructs the event properties for this tracker action.
   */
  public Map buildEventProperties() {
    Map properties = new HashMap<String, Object>();
    properties.put("email", String.valueOf(email));
    // HashMap keeps no insertion order, so putting this key last does not fix its position.
    properties.put("schema_version", this.getSchemaVersion());
    return properties;
  }
  
  /**
   * Get the event name for this tracker action.
   */
  public String getActionName() {
    return "user:password:request_reset:success";
  }
  
  private String getSchemaVersion() {
    return "1.0.0";
  }
  
  public void validate() {
    if (email == null) throw new IllegalStateException("Value for email must not be null");
  }
}
