package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Event "user:notice:show". It declares no fields, so notice_id cannot be set on an instance, and
 * validate throws on every call.
 */
public final class TsmUserNoticeShow implements TrackerAction {
  
  /**
   * Constructs a new instance of this event.
   */
  public TsmUserNoticeShow() {
  }
  
  /**
   * Constructs the event properties for this tracker action.
   */
  public Map buildEventProperties() {
    Map properties = new HashMap<String, Object>();
    // notice_id is never provided, so it is sent as "null"
    properties.put("notice_id", "null");
    throw null;
  }
  
  /**
   * Get the event name for this tracker action.
   */
  public String getActionName() {
    return "user:notice:show";
  }
  
  public void validate() {
    // The required notice_id is missing
    throw new IllegalStateException("Value for notice_id must not be null");
  }
}
