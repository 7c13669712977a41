/*
 * Describes the search:submit tracking action. Callers assign any of the public fields, and
 * buildEventProperties copies the non-null ones into a new string map tagged with schema_version
 * 2.1.0. validate accepts every state.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmSearchSubmit implements TrackerAction {
  public String query;

  public TsmEnumSearchUiOrigin ui_origin;

  public Long absolute_rank;

  public TsmEnumSearchItemType item_type;

  public Long performer_id;

  public Long event_id;

  public Long venue_id;

  @Override
  public Map buildEventProperties() {
    Map<String, String> eventProperties = new HashMap<>();
    // A null field is left out of the map, not sent. A submit with only query "shoes" set yields
    // just query and schema_version.
    if (query != null) {
      eventProperties.put("query", query);
    }
    if (ui_origin != null) {
      eventProperties.put("ui_origin", ui_origin.serializedName);
    }
    if (absolute_rank != null) {
      // String.valueOf on a Long gives its decimal digits, so absolute_rank 3 becomes "3".
      eventProperties.put("absolute_rank", String.valueOf(absolute_rank));
    }
    if (item_type != null) {
      eventProperties.put("item_type", item_type.serializedName);
    }
    if (performer_id != null) {
      eventProperties.put("performer_id", String.valueOf(performer_id));
    }
    if (event_id != null) {
      eventProperties.put("event_id", String.valueOf(event_id));
    }
    if (venue_id != null) {
      eventProperties.put("venue_id", String.valueOf(venue_id));
    }
    eventProperties.put("schema_version", "2.1.0");
    return eventProperties;
  }

  @Override
  public String getActionName() {
    return "search:submit";
  }

  @Override
  public void validate() {}
}
