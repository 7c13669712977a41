/*
 * Defines the tracker event named user:account_unlinking:click, which carries a single prompt_type
 * property whose value is the enum constant's serializedName.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/** Tracked when user taps the account unlinking prompt */
public final class TsmUserAccountUnlinkingClick implements TrackerAction {
  private com.galrotro.java.tracker.TsmEnumUserAccountUnlinkingPromptType prompt_type;

  @Override public String getActionName() {
    return "user:account_unlinking:click";
  }

  @Override public void validate() {
    // validate rejects a missing prompt_type, because buildEventProperties reads
    // prompt_type.serializedName directly and needs a value there.
    if (prompt_type == null) {
      throw new IllegalStateException("Value for prompt_type must not be null");
    }
  }

  @Override public Map<String, String> buildEventProperties() {
    Map<String, String> map = new HashMap<>();
    map.put("prompt_type", prompt_type.serializedName);
    return map;
  }
}
