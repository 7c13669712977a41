/*
 * Tracker action for chat:show carrying one Boolean, is_new, which validate() requires to be
 * non-null and buildEventProperties() writes as text beside schema_version 1.0.0.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/** User displays TSM Chat */
public final class TsmChatShow implements TrackerAction {

  /**
   * A boxed Boolean, so it can hold null; validate() is the step that rejects that.
   */
  public final Boolean is_new;

  public TsmChatShow(Boolean is_new) {
    this.is_new = is_new;
  }

  @Override
  public final String getActionName() {
    return "chat:show";
  }

  @Override
  public final void validate() {
    if (is_new == null) {
      throw new IllegalStateException("Value for is_new must not be null");
    }
  }

  @Override
  public final Map buildEventProperties() {
    Map<String, Object> properties = new HashMap<>();
    // String.valueOf turns TRUE into "true"; a null is_new would become the text "null" here,
    // since only validate() rejects it.
    properties.put("is_new", String.valueOf(this.is_new));
    properties.put("schema_version", "1.0.0");
    return properties;
  }
}
