package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Event "user:referrals:create:remove". It declares no fields, so email cannot be set on an
 * instance, and validate throws on every call.
 */
public final class TsmUserReferralsCreateRemove implements TrackerAction {
  
  /**
   * Constructs a new instance of this event.
   */
  public TsmUserReferralsCreateRemove() {
  }
  
  /**
   * Constructs the event properties for this tracker action.
   */
  public Map buildEventProperties() {
    Map properties = new HashMap<String, Object>();
    // email is never provided, so it is sent as "null"
    properties.put("email", "null");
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
    // The required email is missing
    throw new IllegalStateException("Value for email must not be null");
  }
}
