package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;


// Event emitted upon showing of a live activity modal
public final class TsmLiveActivityShow implements TrackerAction {

  public final String live_activity_id;
  public final Long event_id;

  /**
   * @param live_activity_id - Id of target live activity
   * @param event_id - Id of target event
   */
  public TsmLiveActivityShow(String live_activity_id, Long event_id) {
    this.event_id = event_id;
    this.live_activity_id = live_activity_id;
  }

  /**
   * Both ids go through String.valueOf, so a null event_id is sent as the text "null" rather than
   * left out of the properties.
   */
  @Override public final Map buildEventProperties() {
    HashMap<String, String> fields = new HashMap<String, String>();
    fields.put("event_id", String.valueOf(this.event_id));
    fields.put("live_activity_id", String.valueOf(this.live_activity_id));
    fields.put("schema_version", schemaVersion);
    return fields;
  }

  /**
   * Only live_activity_id is required here; event_id may be null and still passes this check.
   */
  @Override public final void validate() {
    if (this.live_activity_id != null) {
      return;
    }
    // reports the missing required field
    throw new IllegalStateException("Value for live_activity_id must not be null");
  }

  @Override public final String getActionName() {
    return "live_activity:show";
  }

  private static final String schemaVersion = "1.0.0";
}
