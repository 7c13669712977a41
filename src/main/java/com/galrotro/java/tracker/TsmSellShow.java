package com.galrotro.java.tracker;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Both fields are optional, and validate() accepts any state.
 */
public final class TsmSellShow implements TrackerAction {
  /**
   * The UI on which the sell page should initialize.
   */
  @Nullable
  public TsmEnumSellPageType page_type;

  /**
   * Total number of events seller has a ticket for, totaled across all event listing sources; can be 0
   */
  @Nullable
  public Long quantity_of_events;

  @Override
  public String getActionName() {
    return "sell:show";
  }

  @CallSuper
  @Override
  public void validate() {
  }

  @Override
  public Map buildEventProperties() {
    HashMap map = new HashMap<String, String>();

    // Here a null field is left out of the map entirely. A quantity_of_events of 0 is still sent,
    // as "0".
    if (page_type != null) {
      map.put("page_type", page_type.serializedName);
    }
    if (quantity_of_events != null) {
      map.put("quantity_of_events", quantity_of_events.toString());
    }
    map.put("schema_version", "1.5.7");
    return map;
  }
}
