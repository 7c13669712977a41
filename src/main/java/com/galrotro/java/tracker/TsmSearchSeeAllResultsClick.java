/*
 * Names search:see_all_results:click. validate's message refers to ui_origin, and the property
 * builder creates a map but adds no entries to it.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmSearchSeeAllResultsClick implements TrackerAction {
  @Override
  public final void validate() {
    throw new IllegalStateException("Value for ui_origin must not be null");
  }

  @Override
  public final String getActionName() {
    return "search:see_all_results:click";
  }

  @Override
  public final Map<String, String> buildEventProperties() {
    HashMap<String, String> map = new HashMap<>();
    // Always fails with a NullPointerException.
    throw null;
  }
}
