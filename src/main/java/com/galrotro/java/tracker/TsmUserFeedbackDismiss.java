/*
 * Builds the user:feedback:dismiss event from a feedback_choices value fixed at construction, plus
 * a constant schema_version of 1.2.0.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracked when the user dismisses the feedback container.
 * 
 */
public final class TsmUserFeedbackDismiss implements TrackerAction {
  public final com.galrotro.java.tracker.TsmEnumUserFeedbackFeedbackChoices feedback_choices;

  public TsmUserFeedbackDismiss(TsmEnumUserFeedbackFeedbackChoices feedback_choices) {
    this.feedback_choices = feedback_choices;
  }

  @Override public String getActionName() {
    return "user:feedback:dismiss";
  }

  /**
   * No checks run here. feedback_choices must be non-null before buildEventProperties reads its
   * serializedName.
   */
  @Override public void validate() {
  }

  @Override public Map<String, String> buildEventProperties() {
    Map<String, String> map = new HashMap<>();
    map.put("feedback_choices", feedback_choices.serializedName);
    map.put("schema_version", "1.2.0");
    return map;
  }
}
