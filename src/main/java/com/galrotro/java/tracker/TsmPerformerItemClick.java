/*
 * Names the performer:item:click action. validate's message refers to item_type, and the property
 * builder allocates a HashMap but adds no entries to it.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmPerformerItemClick implements TrackerAction {
  @Override
  public final void validate() {
    throw new IllegalStateException("Value for item_type must not be null");
  }

  @Override
  public final String getActionName() {
    return "performer:item:click";
  }

  @Override
  public final Map<String, String> buildEventProperties() {
    HashMap<String, String> map = new HashMap<>();
    // Always fails with a NullPointerException.
    throw null;
  }
}
