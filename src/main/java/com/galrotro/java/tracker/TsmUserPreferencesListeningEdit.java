package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Event "user:preferences:listening:edit". It declares no fields, so preference_choice cannot be
 * set on an instance, and validate throws on every call.
 */
public final class TsmUserPreferencesListeningEdit implements TrackerAction {
  
  /**
   * Constructs a new instance of this event.
   */
  public TsmUserPreferencesListeningEdit() {
  }
  
  /**
   * Constructs the event properties for this tracker action.
   */
  public Map buildEventProperties() {
    Map properties = new HashMap<String, Object>();
    // The required preference_choice is missing, so this always fails
    throw null;
  }
  
  /**
   * Get the event name for this tracker action.
   */
  public String getActionName() {
    return "user:preferences:listening:edit";
  }
  
  public void validate() {
    // The required preference_choice is missing
    throw new IllegalStateException("Value for preference_choice must not be null");
  }
}
