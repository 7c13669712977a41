package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Event "user:notice:click". It declares no fields, so activity_type cannot be set on an instance,
 * and validate throws on every call.
 */
public final class TsmUserNoticeClick implements TrackerAction {
  
  /**
   * Constructs a new instance of this event.
   */
  public TsmUserNoticeClick() {
  }
  
  /**
   * Constructs the event properties for this tracker action.
   */
  public Map buildEventProperties() {
    Map properties = new HashMap<String, Object>();
    // The required activity_type is missing, so this always fails
    throw null;
  }
  
  /**
   * Get the event name for this tracker action.
   */
  public String getActionName() {
    return "user:notice:click";
  }
  
  public void validate() {
    // The required activity_type is missing
    throw new IllegalStateException("Value for activity_type must not be null");
  }
}
