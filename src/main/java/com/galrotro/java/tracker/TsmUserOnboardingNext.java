package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Event "user:onboarding:next". It declares no fields, so onboarding_type cannot be set on an
 * instance, and validate throws on every call.
 */
public final class TsmUserOnboardingNext implements TrackerAction {
  
  public TsmEnumUserOnboardingUiOrigin ui_origin;
  
  /**
   * Constructs a new instance of this event.
   */
  public TsmUserOnboardingNext() {
  }
  
  /**
   * Constructs the event properties for this tracker action.
   */
  public Map buildEventProperties() {
    Map properties = new HashMap<String, Object>();
    if (this.ui_origin != null) properties.put("ui_origin", this.ui_origin.toString());
    // The required onboarding_type is missing, so this always fails
    throw null;
  }
  
  /**
   * Get the event name for this tracker action.
   */
  public String getActionName() {
    return "user:onboarding:next";
  }
  
  public void validate() {
    // The required onboarding_type is missing
    throw new IllegalStateException("Value for onboarding_type must not be null");
  }
}
