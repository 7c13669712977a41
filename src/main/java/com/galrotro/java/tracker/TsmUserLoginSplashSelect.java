package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Event "user:login_splash:select", sent with the login_choice the user picked.
 */
public final class TsmUserLoginSplashSelect implements TrackerAction {
  
  public TsmEnumUserLoginSplashLoginChoice login_choice;

  /**
   * Constructs a new instance of this event.
   */
  public TsmUserLoginSplashSelect(TsmEnumUserLoginSplashLoginChoice login_choice) {
    this.login_choice = login_choice;
  }
  
  /**
   * Constructs the event properties for this tracker action.
   */
  public Map buildEventProperties() {
    Map properties = new HashMap<String, Object>();
    properties.put("login_choice", login_choice.serializedName);
    return properties;
  }
  
  /**
   * Get the event name for this tracker action.
   */
  public String getActionName() {
    return "user:login_splash:select";
  }
  
  public void validate() {
    if (login_choice == null) throw new IllegalStateException("Value for login_choice must not be null");
  }
}
