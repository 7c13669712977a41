package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Event "user:preferences:push:edit". It declares no fields, so preference_type cannot be set on
 * an instance, and validate throws on every call.
 */
public final class TsmUserPreferencesPushEdit implements TrackerAction {
  
  /**
   * Constructs a new instance of this event.
   */
  public TsmUserPreferencesPushEdit() {
  }
  
  /**
   * Constructs the event properties for this tracker action.
   */
  public Map buildEventProperties() {
    Map properties = new HashMap<String, Object>();
    // The required preference_type is missing, so this always fails
    throw null;
  }
  
  /**
   * Get the event name for this tracker action.
   */
  public String getActionName() {
    return "user:preferences:push:edit";
  }
  
  public void validate() {
    // The required preference_type is missing
    throw new IllegalStateException("Value for preference_type must not be null");
  }
}
