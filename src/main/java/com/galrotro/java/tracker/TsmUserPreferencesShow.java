package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Event "user:preferences:show". validate throws while preference_type is null.
 */
public final class TsmUserPreferencesShow implements TrackerAction {

  /**
   * The kind of preference the shown screen asks about.
   */
  public TsmEnumUserPreferencesPreferenceType preference_type;
  
  /**
   * Constructs a new instance of this event.
   */
  public TsmUserPreferencesShow() {
  }
  
  /**
   * Constructs the event properties for this tracker action.
   */
  public Map buildEventProperties() {
    Map properties = new HashMap<String, Object>();
    properties.put("preference_type", this.preference_type.serializedName);
    return properties;
  }
  
  /**
   * Get the event name for this tracker action.
   */
  public String getActionName() {
    return "user:preferences:show";
  }
  
  public void validate() {
    if (this.preference_type == null) {
      throw new IllegalStateException("Value for preference_type must not be null");
    }
  }
}
