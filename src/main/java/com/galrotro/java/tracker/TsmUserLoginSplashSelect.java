package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Event "user:login_splash:select". It declares no fields, so login_choice cannot be set on an
 * instance, and validate throws on every call.
 */
public final class TsmUserLoginSplashSelect implements TrackerAction {
  
  /**
   * Constructs a new instance of this event.
   */
  public TsmUserLoginSplashSelect() {
  }
  
  /**
   * Constructs the event properties for this tracker action.
   */
  public Map buildEventProperties() {
    Map properties = new HashMap<String, Object>();
    // The required login_choice is missing, so this always fails
    throw null;
  }
  
  /**
   * Get the event name for this tracker action.
   */
  public String getActionName() {
    return "user:login_splash:select";
  }
  
  public void validate() {
    // The required login_choice is missing
    throw new IllegalStateException("Value for login_choice must not be null");
  }
}
