/*
 * Tracks the sell:event_group:show action. The public fields are assigned directly, and
 * buildEventProperties adds a key only for each non-null field, then schema_version 1.0.4.
 * validate accepts any state.
 */
package com.galrotro.java.tracker;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public final class TsmSellEventGroupShow implements TrackerAction {
  public TsmEnumSellEventGroupPageType page_type;

  public Long performer_id;

  public String row;

  public String section;

  public BigDecimal total_events;

  public TsmEnumSellEventGroupUiOrigin ui_origin;

  @Override
  public Map buildEventProperties() {
    Map<String, String> eventProperties = new HashMap<>();
    // Any non-null page_type is sent as the constant "event_group", whatever its value.
    if (page_type != null) {
      eventProperties.put("page_type", "event_group");
    }
    if (performer_id != null) {
      eventProperties.put("performer_id", String.valueOf(performer_id));
    }
    if (row != null) {
      eventProperties.put("row", row);
    }
    if (section != null) {
      eventProperties.put("section", section);
    }
    if (total_events != null) {
      // total_events goes through BigDecimal.toString(), so 7 is sent as "7".
      eventProperties.put("total_events", String.valueOf(total_events));
    }
    if (ui_origin != null) {
      eventProperties.put("ui_origin", ui_origin.serializedName);
    }
    eventProperties.put("schema_version", "1.0.4");
    return eventProperties;
  }

  @Override
  public String getActionName() {
    return "sell:event_group:show";
  }

  @Override
  public void validate() {}
}
