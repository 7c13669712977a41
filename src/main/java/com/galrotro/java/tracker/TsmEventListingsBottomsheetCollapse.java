/*
 * Tracker action for event:listings:bottomsheet:collapse that carries a nullable Long event_id;
 * validate() rejects null, and buildEventProperties() writes the ID as text with schema_version
 * 1.1.0.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/** User collapses the listings bottomsheet */
public final class TsmEventListingsBottomsheetCollapse implements TrackerAction {

  /** Event entity ID */
  public final Long event_id;

  public TsmEventListingsBottomsheetCollapse(Long event_id) {
    this.event_id = event_id;
  }

  @Override
  public final String getActionName() {
    return "event:listings:bottomsheet:collapse";
  }

  @Override
  public final void validate() {
    if (this.event_id == null) {
      throw new IllegalStateException("Value for event_id must not be null");
    }
  }

  @Override
  public final Map buildEventProperties() {
    Map<String, Object> properties = new HashMap<>();
    // String.valueOf turns 42L into "42"; a null event_id would become the text "null" here, since
    // only validate() rejects it.
    properties.put("event_id", String.valueOf(event_id));
    properties.put("schema_version", "1.1.0");
    return properties;
  }
}
