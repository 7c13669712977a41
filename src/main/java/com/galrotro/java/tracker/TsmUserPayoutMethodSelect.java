package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Event "user:payout:method:select". It declares no fields, so method cannot be set on an
 * instance, and validate throws on every call.
 */
public final class TsmUserPayoutMethodSelect implements TrackerAction {
  public TsmEnumUserPayoutMethodMethod method;

  public TsmEnumUserPayoutMethodUiOrigin ui_origin;

  /**
   * Constructs a new instance of this event.
   */
  public TsmUserPayoutMethodSelect() {
  }

  public TsmUserPayoutMethodSelect(TsmEnumUserPayoutMethodMethod method) {
    this.method = method;
  }
  
  /**
   * Constructs the event properties for this tracker action.
   */
  public Map buildEventProperties() {
    Map properties = new HashMap<String, Object>();
    properties.put("method", String.valueOf(method));
    properties.put("ui_origin", String.valueOf(ui_origin));
    return properties;
  }
  
  /**
   * Get the event name for this tracker action.
   */
  public String getActionName() {
    return "user:payout:method:select";
  }
  
  public void validate() {
    if (method == null) {
      throw new IllegalStateException("Value for method must not be null");
    }
  }
}
