package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Event "user:payout:section:error". It declares no fields, so section_name cannot be set on an
 * instance, and validate throws on every call.
 */
public final class TsmUserPayoutSectionError implements TrackerAction {
  
  /**
   * Constructs a new instance of this event.
   */
  public TsmUserPayoutSectionError() {
  }
  
  /**
   * Constructs the event properties for this tracker action.
   */
  public Map buildEventProperties() {
    Map properties = new HashMap<String, Object>();
    // The required section_name is missing, so this always fails
    throw null;
  }
  
  /**
   * Get the event name for this tracker action.
   */
  public String getActionName() {
    return "user:payout:section:error";
  }
  
  public void validate() {
    // The required section_name is missing
    throw new IllegalStateException("Value for section_name must not be null");
  }
}
