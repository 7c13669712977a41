/*
 * Builds the user:auth:error event from four required values fixed at construction and two
 * optional public fields that can be set afterwards. validate throws IllegalStateException on the
 * first null among the required values, checked in declaration order. buildEventProperties then
 * turns each value into a string and adds the optional keys only when they are non-null.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracked when authentication fails.
 * 
 */
public final class TsmUserAuthError implements TrackerAction {
  public final com.galrotro.java.tracker.TsmEnumUserAuthAccountType account_type;
  public final com.galrotro.java.tracker.TsmEnumUserAuthCredentialSource credential_source;
  /**
   * A boxed Long, so the code can be null here; validate rejects that case.
   */
  public final Long error_code;
  public final String error_message;
  /** Optional: the email or username entered. */
  public String email_username;
  /** Optional: the UI element from which the event originated. */
  public com.galrotro.java.tracker.TsmEnumUserAuthUiOrigin ui_origin;

  public TsmUserAuthError(
      com.galrotro.java.tracker.TsmEnumUserAuthAccountType account_type,
      com.galrotro.java.tracker.TsmEnumUserAuthCredentialSource credential_source,
      Long error_code,
      String error_message) {
    this.account_type = account_type;
    this.credential_source = credential_source;
    this.error_code = error_code;
    this.error_message = error_message;
  }

  @Override public String getActionName() {
    return "user:auth:error";
  }

  @Override public void validate() {
    if (account_type == null) {
      throw new IllegalStateException("Value for account_type must not be null");
    }
    if (credential_source == null) {
      throw new IllegalStateException("Value for credential_source must not be null");
    }
    if (error_code == null) {
      throw new IllegalStateException("Value for error_code must not be null");
    }
    if (error_message == null) {
      throw new IllegalStateException("Value for error_message must not be null");
    }
  }

  @Override public Map<String, String> buildEventProperties() {
    Map<String, String> map = new HashMap<>();
    map.put("account_type", account_type.serializedName);
    map.put("credential_source", credential_source.serializedName);
    // String.valueOf renders the Long in decimal, so 401L becomes "401".
    map.put("error_code", String.valueOf(error_code));
    map.put("error_message", String.valueOf(error_message));
    // Optional keys are left out entirely rather than stored with null values, so the map holds
    // four to six entries.
    if (email_username != null) map.put("email_username", email_username);
    if (ui_origin != null) map.put("ui_origin", ui_origin.serializedName);
    return map;
  }
}
