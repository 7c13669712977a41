package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Event "user:referrals:create:remove".
 */
public final class TsmUserReferralsCreateRemove implements TrackerAction {
  
  public final String email;
  
  /**
   * Constructs a new instance of this event.
   */
  public TsmUserReferralsCreateRemove(String email) {
    this.email = email;
  }
  
  /**
   * Constructs the event properties for this tracker action.
   */
  public Map buildEventProperties() {
    Map properties = new HashMap<String, Object>();
    properties.put("email", this.email);
    // HashMap keeps no insertion order, so putting this key last does not fix its position.
    properties.put("schema_version", this.getSchemaVersion());
    return properties;
  }
  
  /**
   * Get the event name for this tracker action.
   */
  public String getActionName() {
    return "user:referrals:create:remove";
  }
  
  private String getSchemaVersion() {
    return "1.0.2";
  }
  
  public void validate() {
    if (this.email == null) {
      throw new IllegalStateException("Value for email must not be null");
    }
  }
}
