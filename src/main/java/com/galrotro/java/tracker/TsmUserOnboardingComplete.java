package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Event "user:onboarding:complete" with no fields of its own, so the only property it sends is
 * schema_version.
 */
public final class TsmUserOnboardingComplete implements TrackerAction {
  
  public TsmEnumUserOnboardingUiOrigin ui_origin;
  
  /**
   * Constructs a new instance of this event.
   */
  public TsmUserOnboardingComplete() {
  }
  
  /**
   * Constructs the event properties for this tracker action.
   */
  public Map buildEventProperties() {
    Map properties = new HashMap<String, Object>();
    if (this.ui_origin != null) properties.put("ui_origin", this.ui_origin.toString());
    // schema_version is the sole key, so the map always holds exactly one entry.
    properties.put("schema_version", this.getSchemaVersion());
    return properties;
  }
  
  /**
   * Get the event name for this tracker action.
   */
  public String getActionName() {
    return "user:onboarding:complete";
  }
  
  private String getSchemaVersion() {
    return "1.0.1";
  }
  
  public void validate() {
    //No required fields found
  }
}
