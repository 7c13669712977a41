package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Event "user:refer:click". It declares no fields, so referral_type cannot be set on an instance,
 * and validate throws on every call.
 */
public final class TsmUserReferClick implements TrackerAction {
  
  /**
   * Constructs a new instance of this event.
   */
  public TsmUserReferClick() {
  }
  
  /**
   * Constructs the event properties for this tracker action.
   */
  public Map buildEventProperties() {
    Map properties = new HashMap<String, Object>();
    // The required referral_type is missing, so this always fails
    throw null;
  }
  
  /**
   * Get the event name for this tracker action.
   */
  public String getActionName() {
    return "user:refer:click";
  }
  
  public void validate() {
    // The required referral_type is missing
    throw new IllegalStateException("Value for referral_type must not be null");
  }
}
