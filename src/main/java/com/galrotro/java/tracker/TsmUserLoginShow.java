package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Event "user:login:show": sends schema_version, and ui_origin when it is set.
 */
public final class TsmUserLoginShow implements TrackerAction {
  
  public TsmEnumUserLoginUiOrigin ui_origin;
  
  /**
   * Constructs a new instance of this event.
   */
  public TsmUserLoginShow() {
  }
  
  /**
   * Constructs the event properties for this tracker action.
   */
  public Map buildEventProperties() {
    Map properties = new HashMap<String, Object>();
    properties.put("schema_version", this.getSchemaVersion());
    if (ui_origin != null) properties.put("ui_origin", ui_origin.serializedName);
    return properties;
  }
  
  /**
   * Get the event name for this tracker action.
   */
  public String getActionName() {
    return "user:login:show";
  }
  
  private String getSchemaVersion() {
    return "1.1.9";
  }
  
  public void validate() {
    //No required fields found
  }
}
