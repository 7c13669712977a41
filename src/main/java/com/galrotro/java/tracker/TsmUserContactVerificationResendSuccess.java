/*
 * Builds the user:contact_verification:resend:success event with one contact_type property, which
 * is set through the chaining method contactType.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/** Tracked when user contact verification resend succeeds */
public final class TsmUserContactVerificationResendSuccess implements TrackerAction {
  private com.galrotro.java.tracker.TsmEnumUserContactVerificationResendContactType contact_type;

  public TsmUserContactVerificationResendSuccess contactType(
      com.galrotro.java.tracker.TsmEnumUserContactVerificationResendContactType contactType) {
    this.contact_type = contactType;
    // Returning this lets the call be chained, so new
    // TsmUserContactVerificationResendSuccess().contactType(t) yields the configured instance in
    // one expression.
    return this;
  }

  @Override public String getActionName() {
    return "user:contact_verification:resend:success";
  }

  @Override public void validate() {
    // validate throws here until contactType has been called with a non-null value.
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
