/*
 * Builds the user:contact_verification:resend:submit event with one contact_type property, which
 * is set through the chaining setter setContactType.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/** Tracked when user submits request to resend verification code */
public final class TsmUserContactVerificationResendSubmit implements TrackerAction {
  private com.galrotro.java.tracker.TsmEnumUserContactVerificationResendContactType contact_type;

  public TsmUserContactVerificationResendSubmit setContactType(
      com.galrotro.java.tracker.TsmEnumUserContactVerificationResendContactType contact_type) {
    this.contact_type = contact_type;
    // Returning this lets the setter be chained, so new
    // TsmUserContactVerificationResendSubmit().setContactType(t) yields the configured instance in
    // one expression.
    return this;
  }

  @Override public String getActionName() {
    return "user:contact_verification:resend:submit";
  }

  @Override public void validate() {
    // validate throws here until setContactType has been called with a non-null value.
    if (contact_type == null) {
      throw new IllegalStateException("Value for contact_type must not be null");
    }
  }

  @Override public Map<String, String> buildEventProperties() {
    Map<String, String> map = new HashMap<>();
    map.put("contact_type", contact_type.serializedName);
    return map;
  }
}
