/*
 * Builds the user:login:error event. error_code and error_message are required; they are set only
 * through the constructor and checked by validate in that order. Five optional public fields add
 * account_type, credential_source, email_username, ui_origin and twofa_mode keys when they are
 * non-null. Every map also carries schema_version 1.5.9.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/** Tracked when a sign in attempt fails */
public final class TsmUserLoginError implements TrackerAction {
  private Long error_code;
  private String error_message;
  public TsmEnumUserLoginAccountType account_type;
  public TsmEnumUserLoginCredentialSource credential_source;
  /** Optional: the email or username entered. */
  public String email_username;
  /** Optional: the UI element from which the event originated. */
  public TsmEnumUserLoginUiOrigin ui_origin;
  /** Optional: the two-factor mode of the attempt. */
  public TsmEnumUserLoginTwofaMode twofa_mode;

  public TsmUserLoginError(Long error_code, String error_message) {
    this.error_code = error_code;
    this.error_message = error_message;
  }

  @Override public String getActionName() {
    return "user:login:error";
  }

  @Override public void validate() {
    // The code is checked before the message, so when both are null the exception names
    // error_code.
    if (error_code == null) {
      throw new IllegalStateException("Value for error_code must not be null");
    }
    if (error_message == null) {
      throw new IllegalStateException("Value for error_message must not be null");
    }
  }

  @Override public Map<String, String> buildEventProperties() {
    Map<String, String> map = new HashMap<>();
    // Once validate has passed, these two keys hold the decimal code and the unchanged message, so
    // 403L gives "403".
    map.put("error_code", String.valueOf(error_code));
    map.put("error_message", String.valueOf(error_message));
    // Each optional key appears only when its field is set, so the map ranges from three entries
    // up to eight.
    if (account_type != null) map.put("account_type", account_type.serializedName);
    if (credential_source != null) map.put("credential_source", credential_source.serializedName);
    if (email_username != null) map.put("email_username", email_username);
    if (ui_origin != null) map.put("ui_origin", ui_origin.serializedName);
    if (twofa_mode != null) map.put("twofa_mode", twofa_mode.serializedName);
    map.put("schema_version", "1.5.9");
    return map;
  }
}
