/*
 * Reports dismissal of an account-linking prompt, keyed by prompt type rather than UI origin;
 * validate() requires the type, and buildEventProperties() sends its serialized name.
 */
package com.galrotro.java.tracker;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserAccountLinkingDismiss implements TrackerAction {
  /**
   * The type of account linking prompt
   */
  @NonNull
  public TsmEnumAccountLinkingPromptType prompt_type;

  @Override
  public String getActionName() {
    return "user:account_linking:dismiss";
  }

  @CallSuper
  @Override
  public void validate() {
    if (prompt_type == null) {
      throw new IllegalStateException("Value for prompt_type must not be null");
    }
  }

  @Override
  public Map buildEventProperties() {
    HashMap map = new HashMap<String, String>();

    // A null prompt_type throws NullPointerException on this read; validate() reports the same
    // case as IllegalStateException.
    map.put("prompt_type", prompt_type.serializedName);
    return map;
  }
}
