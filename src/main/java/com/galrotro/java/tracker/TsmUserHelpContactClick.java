/*
 * Builds the user:help:contact:click event. Its only property is the ui_origin passed to the
 * constructor, written as that enum's serializedName.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/** Tracked when a help contact link is clicked */
public final class TsmUserHelpContactClick implements TrackerAction {
  private com.galrotro.java.tracker.TsmEnumUserHelpContactUiOrigin ui_origin;

  /**
   * The constructor accepts null; the check happens later in validate.
   */
  public TsmUserHelpContactClick(com.galrotro.java.tracker.TsmEnumUserHelpContactUiOrigin ui_origin) {
    this.ui_origin = ui_origin;
  }

  @Override public String getActionName() {
    return "user:help:contact:click";
  }

  @Override public void validate() {
    // A null ui_origin is rejected here, before buildEventProperties would dereference it.
    if (ui_origin == null) {
      throw new IllegalStateException("Value for ui_origin must not be null");
    }
  }

  @Override public Map<String, String> buildEventProperties() {
    Map<String, String> map = new HashMap<>();
    map.put("ui_origin", ui_origin.serializedName);
    return map;
  }
}
