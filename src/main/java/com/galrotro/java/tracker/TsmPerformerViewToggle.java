/*
 * Names performer:view:toggle. validate's message refers to item_type, and the property builder
 * creates a map without adding anything to it.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmPerformerViewToggle implements TrackerAction {
  @Override
  public final void validate() {
    throw new IllegalStateException("Value for item_type must not be null");
  }

  @Override
  public final String getActionName() {
    return "performer:view:toggle";
  }

  @Override
  public final Map<String, String> buildEventProperties() {
    HashMap<String, String> map = new HashMap<>();
    // Always fails with a NullPointerException.
    throw null;
  }
}
