package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Event "user:prompt:click". It declares no fields, so prompt_type cannot be set on an instance,
 * and validate throws on every call.
 */
public final class TsmUserPromptClick implements TrackerAction {
  
  /**
   * Constructs a new instance of this event.
   */
  public TsmUserPromptClick() {
  }
  
  /**
   * Constructs the event properties for this tracker action.
   */
  public Map buildEventProperties() {
    Map properties = new HashMap<String, Object>();
    // The required prompt_type is missing, so this always fails
    throw null;
  }
  
  /**
   * Get the event name for this tracker action.
   */
  public String getActionName() {
    return "user:prompt:click";
  }
  
  public void validate() {
    // The required prompt_type is missing
    throw new IllegalStateException("Value for prompt_type must not be null");
  }
}
