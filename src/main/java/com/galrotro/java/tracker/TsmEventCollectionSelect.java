/*
 * Tracking action for selecting a collection on an event, built from four final fields. validate
 * insists on event_id. buildEventProperties emits three keys always and collection_type only when
 * present. The action name is the only difference from TsmEventCollectionDeselect.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmEventCollectionSelect implements TrackerAction {
  public final Long event_id;
  public final Long collection_id;
  public final String collection_display_name;
  public final String collection_type;

  public TsmEventCollectionSelect(Long event_id, Long collection_id, String collection_display_name, String collection_type) {
    this.event_id = event_id;
    this.collection_id = collection_id;
    this.collection_display_name = collection_display_name;
    this.collection_type = collection_type;
  }

  @Override
  public void validate() {
    // Only event_id is checked. collection_id and the display name may be null.
    if (event_id == null) {
      throw new IllegalStateException("Value for event_id must not be null");
    }
  }

  @Override
  public String getActionName() {
    return "event:collection:select";
  }

  @Override
  public Map buildEventProperties() {
    HashMap<String, Object> eventProperties = new HashMap<>();
    // Each value goes through String.valueOf, so a null becomes the text null instead of the key
    // being skipped.
    eventProperties.put("event_id", String.valueOf(event_id));
    eventProperties.put("collection_id", String.valueOf(collection_id));
    eventProperties.put("collection_display_name", String.valueOf(collection_display_name));
    // An absent collection_type leaves no key in the map at all.
    if (collection_type != null) {
      eventProperties.put("collection_type", collection_type);
    }
    return eventProperties;
  }
}
