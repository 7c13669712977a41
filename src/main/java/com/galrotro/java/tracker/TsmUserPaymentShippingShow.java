package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Event "user:payment_shipping:show". It declares no fields, so subtab cannot be set on an
 * instance, and validate throws on every call.
 */
public final class TsmUserPaymentShippingShow implements TrackerAction {
  
  /**
   * Constructs a new instance of this event.
   */
  public TsmUserPaymentShippingShow() {
  }
  
  /**
   * Constructs the event properties for this tracker action.
   */
  public Map buildEventProperties() {
    Map properties = new HashMap<String, Object>();
    // The required subtab is missing, so this always fails
    throw null;
  }
  
  /**
   * Get the event name for this tracker action.
   */
  public String getActionName() {
    return "user:payment_shipping:show";
  }
  
  public void validate() {
    // The required subtab is missing
    throw new IllegalStateException("Value for subtab must not be null");
  }
}
