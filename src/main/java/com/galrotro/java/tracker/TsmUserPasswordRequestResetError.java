package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Event "user:password:request_reset:error", sent with the email used and the error.
 */
public final class TsmUserPasswordRequestResetError implements TrackerAction {
  
  public String email;
  
  public Long error_code;
  
  public String error_message;
  
  /**
   * Constructs a new instance of this event.
   */
  public TsmUserPasswordRequestResetError(String email, Long error_code, String error_message) {
    this.email = email;
    this.error_code = error_code;
    this.error_message = error_message;
  }
  
  /**
   * Constructs the event properties for this tracker action.
   */
  public Map buildEventProperties() {
    Map properties = new HashMap<String, Object>();
    properties.put("email", String.valueOf(email));
    properties.put("error_code", String.valueOf(error_code));
    properties.put("error_message", String.valueOf(error_message));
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
    if (email == null) throw new IllegalStateException("Value for email must not be null");
  }
}
