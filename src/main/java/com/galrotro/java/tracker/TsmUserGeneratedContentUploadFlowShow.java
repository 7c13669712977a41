package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/** Tracked when the upload flow is shown */
public final class TsmUserGeneratedContentUploadFlowShow implements TrackerAction {
  private String venue_id;

  @Override public String getActionName() {
    return "user_generated_content:upload_flow:show";
  }

  /**
   * venue_id is the only property this action checks. A null value fails with an
   * IllegalStateException naming the field.
   */
  @Override public void validate() {
    if (venue_id == null) {
      throw new IllegalStateException("Value for venue_id must not be null");
    }
  }

  @Override public Map<String, String> buildEventProperties() {
    Map<String, String> map = new HashMap<>();
    map.put("venue_id", String.valueOf(venue_id));
    // A required property is never set, so the properties cannot be built
    throw new NullPointerException();
  }
}
