/*
 * Builds the user:contact_verification:resend:error event. There are two constructors: one takes
 * only error_code and error_message, and the other delegates to it and then also sets
 * contact_type. contact_type is set only by the three-argument constructor, and validate requires
 * it.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/** Tracked when user contact verification resend fails */
public final class TsmUserContactVerificationResendError implements TrackerAction {
  private com.galrotro.java.tracker.TsmEnumUserContactVerificationResendContactType contact_type;
  /** Optional: the HTTP status of the failed resend. */
  private Long error_code;
  private String error_message;

  public TsmUserContactVerificationResendError(Long error_code, String error_message) {
    this.error_code = error_code;
    this.error_message = error_message;
  }

  public TsmUserContactVerificationResendError(com.galrotro.java.tracker.TsmEnumUserContactVerificationResendContactType contact_type, Long error_code, String error_message) {
    this(error_code, error_message);
    this.contact_type = contact_type;
  }

  @Override public String getActionName() {
    return "user:contact_verification:resend:error";
  }

  @Override public void validate() {
    if (contact_type == null) {
      throw new IllegalStateException("Value for contact_type must not be null");
    }
  }

  @Override public Map<String, String> buildEventProperties() {
    Map<String, String> map = new HashMap<>();
    map.put("contact_type", contact_type.serializedName);
    // error_code is optional here. A null code leaves the key out, and a set code is written in
    // decimal, so 429L becomes "429".
    if (error_code != null) map.put("error_code", String.valueOf(error_code));
    // error_message is written on every call. A null message becomes the text "null" through
    // String.valueOf.
    map.put("error_message", String.valueOf(error_message));
    return map;
  }
}
