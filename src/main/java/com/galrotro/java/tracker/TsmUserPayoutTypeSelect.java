package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Event "user:payout:type:select". Both fields are optional and public, and callers set them after
 * construction.
 */
public final class TsmUserPayoutTypeSelect implements TrackerAction {
  
  public TsmEnumUserPayoutTypeAccountType account_type;
  
  public TsmEnumUserPayoutTypeUiOrigin ui_origin;
  
  /**
   * Constructs a new instance of this event.
   */
  public TsmUserPayoutTypeSelect() {
    this.account_type = null;
    this.ui_origin = null;
  }
  
  /**
   * Constructs the event properties for this tracker action.
   */
  public Map buildEventProperties() {
    Map properties = new HashMap<String, Object>();
    // Unset fields are left out, so with neither set the map holds only schema_version.
    if (account_type != null) {
      properties.put("account_type", this.account_type.serializedName);
    }
    if (ui_origin != null) {
      properties.put("ui_origin", this.ui_origin.serializedName);
    }
    properties.put("schema_version", this.getSchemaVersion());
    return properties;
  }
  
  /**
   * Get the event name for this tracker action.
   */
  public String getActionName() {
    return "user:payout:type:select";
  }
  
  private String getSchemaVersion() {
    return "1.0.1";
  }
  
  public void validate() {
    //No required fields found
  }
}
