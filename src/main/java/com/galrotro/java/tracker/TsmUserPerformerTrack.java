package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Event "user:performer:track". All three fields are optional and public, and start as null.
 */
public final class TsmUserPerformerTrack implements TrackerAction {
  
  public Long performer_id;
  
  public TsmEnumUserPerformerUiOrigin ui_origin;
  
  public String _performer_name;
  
  /**
   * Constructs a new instance of this event.
   */
  public TsmUserPerformerTrack() {
    this.performer_id = null;
    this.ui_origin = null;
    this._performer_name = null;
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
    if (_performer_name != null) {
      // The key keeps the field's leading underscore exactly.
      properties.put("_performer_name", this._performer_name);
    }
    properties.put("schema_version", this.getSchemaVersion());
    return properties;
  }
  
  /**
   * Get the event name for this tracker action.
   */
  public String getActionName() {
    return "user:performer:track";
  }
  
  private String getSchemaVersion() {
    return "2.0.1";
  }
  
  public void validate() {
    //No required fields found
  }
}
