package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Event "user:preferences:listening:edit". validate throws while preference_choice is null.
 */
public final class TsmUserPreferencesListeningEdit implements TrackerAction {

  /**
   * Whether listening suggestions were enabled or disabled.
   */
  public TsmEnumUserPreferencesListeningPreferenceChoice preference_choice;
  
  /**
   * Constructs a new instance of this event.
   */
  public TsmUserPreferencesListeningEdit() {
  }

  /**
   * Constructs a new instance of this event with its choice.
   */
  public TsmUserPreferencesListeningEdit(TsmEnumUserPreferencesListeningPreferenceChoice preference_choice) {
    this.preference_choice = preference_choice;
  }
  
  /**
   * Constructs the event properties for this tracker action.
   */
  public Map buildEventProperties() {
    Map properties = new HashMap<String, Object>();
    properties.put("preference_choice", this.preference_choice.serializedName);
    return properties;
  }
  
  /**
   * Get the event name for this tracker action.
   */
  public String getActionName() {
    return "user:preferences:listening:edit";
  }
  
  public void validate() {
    if (this.preference_choice == null) {
      throw new IllegalStateException("Value for preference_choice must not be null");
    }
  }
}
