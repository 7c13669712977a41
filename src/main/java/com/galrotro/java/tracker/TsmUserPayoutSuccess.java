package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Event "user:payout:success". It declares no fields, so edit_type cannot be set on an instance,
 * and validate throws on every call.
 */
public final class TsmUserPayoutSuccess implements TrackerAction {
  
  /**
   * Constructs a new instance of this event.
   */
  public TsmUserPayoutSuccess() {
  }
  
  /**
   * Constructs the event properties for this tracker action.
   */
  public Map buildEventProperties() {
    Map properties = new HashMap<String, Object>();
    // The required edit_type is missing, so this always fails
    throw null;
  }
  
  /**
   * Get the event name for this tracker action.
   */
  public String getActionName() {
    return "user:payout:success";
  }
  
  public void validate() {
    // The required edit_type is missing
    throw new IllegalStateException("Value for edit_type must not be null");
  }
}
