/*
 * Names performer:item:show and mirrors the click event: validate gives the same item_type
 * message, and the property builder puts nothing into its map.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmPerformerItemShow implements TrackerAction {
  @Override
  public final void validate() {
    throw new IllegalStateException("Value for item_type must not be null");
  }

  @Override
  public final String getActionName() {
    return "performer:item:show";
  }

  @Override
  public final Map<String, String> buildEventProperties() {
    HashMap<String, String> map = new HashMap<>();
    // Always fails with a NullPointerException.
    throw null;
  }
}
