package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Event "user:login:success". It declares no fields, so account_type cannot be set on an instance,
 * and validate throws on every call.
 */
public final class TsmUserLoginSuccess implements TrackerAction {
  
  /**
   * Constructs a new instance of this event.
   */
  public TsmUserLoginSuccess() {
  }
  
  /**
   * Constructs the event properties for this tracker action.
   */
  public Map buildEventProperties() {
    Map properties = new HashMap<String, Object>();
    // The required account_type is missing, so this always fails
    throw null;
  }
  
  /**
   * Get the event name for this tracker action.
   */
  public String getActionName() {
    return "user:login:success";
  }
  
  public void validate() {
    // The required account_type is missing
    throw new IllegalStateException("Value for account_type must not be null");
  }
}
