/*
 * Builds the user:contact:verify:submit event with one contact_type property, which is set through
 * a chaining method of the same name.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/** Tracked when user submits a contact verification */
public final class TsmUserContactVerifySubmit implements TrackerAction {
  private com.galrotro.java.tracker.TsmEnumUserContactVerifyContactType contact_type;

  public TsmUserContactVerifySubmit contact_type(
      com.galrotro.java.tracker.TsmEnumUserContactVerifyContactType contact_type) {
    this.contact_type = contact_type;
    // Returning this lets the setter be chained onto the constructor call.
    return this;
  }

  @Override public String getActionName() {
    return "user:contact:verify:submit";
  }

  @Override public void validate() {
    // validate throws here until contact_type(...) has been given a non-null value, which protects
    // the dereference in buildEventProperties.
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
