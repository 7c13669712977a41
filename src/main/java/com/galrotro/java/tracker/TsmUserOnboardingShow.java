package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Event "user:onboarding:show". It declares no fields, so onboarding_type cannot be set on an
 * instance, and validate throws on every call.
 */
public final class TsmUserOnboardingShow implements TrackerAction {
  
  /**
   * Constructs a new instance of this event.
   */
  public TsmUserOnboardingShow() {
  }
  
  /**
   * Constructs the event properties for this tracker action.
   */
  public Map buildEventProperties() {
    Map properties = new HashMap<String, Object>();
    // The required onboarding_type is missing, so this always fails
    throw null;
  }
  
  /**
   * Get the event name for this tracker action.
   */
  public String getActionName() {
    return "user:onboarding:show";
  }
  
  public void validate() {
    // The required onboarding_type is missing
    throw new IllegalStateException("Value for onboarding_type must not be null");
  }
}
