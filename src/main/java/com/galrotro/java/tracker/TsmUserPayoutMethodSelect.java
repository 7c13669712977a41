package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Event "user:payout:method:select". It declares no fields, so method cannot be set on an
 * instance, and validate throws on every call.
 */
public final class TsmUserPayoutMethodSelect implements TrackerAction {
  
  /**
   * Constructs a new instance of this event.
   */
  public TsmUserPayoutMethodSelect() {
  }
  
  /**
   * Constructs the event properties for this tracker action.
   */
  public Map buildEventProperties() {
    Map properties = new HashMap<String, Object>();
    // The required method is missing, so this always fails
    throw null;
  }
  
  /**
   * Get the event name for this tracker action.
   */
  public String getActionName() {
    return "user:payout:method:select";
  }
  
  public void validate() {
    // The required method is missing
    throw new IllegalStateException("Value for method must not be null");
  }
}
