package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Event "user:login:submit". It declares no fields, so credential_source cannot be set on an
 * instance, and validate throws on every call.
 */
public final class TsmUserLoginSubmit implements TrackerAction {
  
  /**
   * Constructs a new instance of this event.
   */
  public TsmUserLoginSubmit() {
  }
  
  /**
   * Constructs the event properties for this tracker action.
   */
  public Map buildEventProperties() {
    Map properties = new HashMap<String, Object>();
    // The required credential_source is missing, so this always fails
    throw null;
  }
  
  /**
   * Get the event name for this tracker action.
   */
  public String getActionName() {
    return "user:login:submit";
  }
  
  public void validate() {
    // The required credential_source is missing
    throw new IllegalStateException("Value for credential_source must not be null");
  }
}
