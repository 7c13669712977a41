package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Event "user:performer:untrack". Both fields are optional and public, and start as null.
 */
public final class TsmUserPerformerUntrack implements TrackerAction {
  
  public Long performer_id;
  
  public TsmEnumUserPerformerUiOrigin ui_origin;
  
  /**
   * Constructs a new instance of this event.
   */
  public TsmUserPerformerUntrack() {
    this.performer_id = null;
    this.ui_origin = null;
  }
  
  /**
   * Constructs the event properties for this tracker action.
   */
  public Map buildEventProperties() {
    Map properties = new HashMap<String, Object>();
    if (performer_id != null) {
      // performer_id is sent as its decimal string rather than as a Long; for example, 42L becomes
      // "42".
      properties.put("performer_id", String.valueOf(this.performer_id));
    }
    if (ui_origin != null) {
      properties.put("ui_origin", this.ui_origin.serializedName);
    }
    // Unset fields are left out, so the map always holds at least schema_version.
    properties.put("schema_version", this.getSchemaVersion());
    return properties;
  }
  
  /**
   * Get the event name for this tracker action.
   */
  public String getActionName() {
    return "user:performer:untrack";
  }
  
  private String getSchemaVersion() {
    return "2.0.1";
  }
  
  public void validate() {
    //No required fields found
  }
}
