package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Event "user:login:submit". credential_source is required; email_username and ui_origin are
 * optional.
 */
public final class TsmUserLoginSubmit implements TrackerAction {
  
  public TsmEnumUserLoginCredentialSource credential_source;
  
  public String email_username;
  
  public TsmEnumUserLoginUiOrigin ui_origin;
  
  /**
   * Constructs a new instance of this event.
   */
  public TsmUserLoginSubmit() {
  }
  
  /**
   * Constructs the event properties for this tracker action.
   */
  public Map buildEventProperties() {
    Map properties = new HashMap<String, Object>();
    properties.put("credential_source", credential_source.serializedName);
    if (email_username != null) properties.put("email_username", email_username);
    if (ui_origin != null) properties.put("ui_origin", ui_origin.serializedName);
    return properties;
  }
  
  /**
   * Get the event name for this tracker action.
   */
  public String getActionName() {
    return "user:login:submit";
  }
  
  public void validate() {
    if (credential_source == null) throw new IllegalStateException("Value for credential_source must not be null");
  }
}
