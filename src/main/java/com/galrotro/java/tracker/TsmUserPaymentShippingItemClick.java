package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Event "user:payment_shipping:item:click". It declares no fields, so item_type cannot be set on
 * an instance, and validate throws on every call.
 */
public final class TsmUserPaymentShippingItemClick implements TrackerAction {
  
  /**
   * Constructs a new instance of this event.
   */
  public TsmUserPaymentShippingItemClick() {
  }
  
  /**
   * Constructs the event properties for this tracker action.
   */
  public Map buildEventProperties() {
    Map properties = new HashMap<String, Object>();
    // The required item_type is missing, so this always fails
    throw null;
  }
  
  /**
   * Get the event name for this tracker action.
   */
  public String getActionName() {
    return "user:payment_shipping:item:click";
  }
  
  public void validate() {
    // The required item_type is missing
    throw new IllegalStateException("Value for item_type must not be null");
  }
}
