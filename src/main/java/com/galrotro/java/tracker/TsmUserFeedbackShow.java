/*
 * Builds the user:feedback:show event from feedback_choices and times_shown, both fixed at
 * construction, plus a constant schema_version of 1.2.0.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracked when the feedback container is displayed to the user.
 * 
 */
public final class TsmUserFeedbackShow implements TrackerAction {
  public final com.galrotro.java.tracker.TsmEnumUserFeedbackFeedbackChoices feedback_choices;
  public final Long times_shown;

  public TsmUserFeedbackShow(TsmEnumUserFeedbackFeedbackChoices feedback_choices, Long times_shown) {
    this.feedback_choices = feedback_choices;
    this.times_shown = times_shown;
  }

  @Override public String getActionName() {
    return "user:feedback:show";
  }

  /**
   * No checks run here. feedback_choices must be non-null because buildEventProperties
   * dereferences it.
   */
  @Override public void validate() {
  }

  @Override public Map<String, String> buildEventProperties() {
    Map<String, String> map = new HashMap<>();
    map.put("feedback_choices", feedback_choices.serializedName);
    // times_shown is written in decimal, so 3L becomes "3". A null count becomes the text "null".
    map.put("times_shown", String.valueOf(times_shown));
    map.put("schema_version", "1.2.0");
    return map;
  }
}
