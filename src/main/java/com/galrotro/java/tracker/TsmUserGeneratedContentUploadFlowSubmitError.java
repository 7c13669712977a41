/*
 * Builds the user_generated_content:upload_flow:submit:error event with a file_type property and a
 * venue_id property.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/** Tracked when an upload flow submission is not successful */
public final class TsmUserGeneratedContentUploadFlowSubmitError implements TrackerAction {
  private com.galrotro.java.tracker.TsmEnumUserGeneratedContentUploadFlowFileType file_type;
  private String venue_id;

  @Override public String getActionName() {
    return "user_generated_content:upload_flow:submit:error";
  }

  @Override public void validate() {
    // venue_id is checked before file_type, so when both are missing the exception names venue_id.
    if (venue_id == null) {
      throw new IllegalStateException("Value for venue_id must not be null");
    }
    if (file_type == null) {
      throw new IllegalStateException("Value for file_type must not be null");
    }
  }

  @Override public Map<String, String> buildEventProperties() {
    Map<String, String> map = new HashMap<>();
    map.put("file_type", file_type.serializedName);
    // Because validate rejects a null venue_id, String.valueOf here returns the id unchanged once
    // validation has passed.
    map.put("venue_id", String.valueOf(venue_id));
    return map;
  }
}
