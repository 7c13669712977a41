/*
 * Tracker action browse:filter:clear: the constructor fixes filter_type, and buildEventProperties
 * sends its serialized name together with schema_version 1.0.1.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Called when the user clears a filter
 */
public final class TsmBrowseFilterClear implements TrackerAction {
  /**
   * The type of filter being cleared
   */
  public final TsmEnumBrowseFilterFilterType filter_type;

  public TsmBrowseFilterClear(TsmEnumBrowseFilterFilterType filter_type) {
    this.filter_type = filter_type;
  }

  @Override
  public String getActionName() {
    return "browse:filter:clear";
  }

  @Override
  public Map buildEventProperties() {
    Map map = new HashMap();
    // filter_type must be non-null here, because reading serializedName from null throws
    // NullPointerException and validate does no earlier check.
    map.put("filter_type", this.filter_type.serializedName);
    map.put("schema_version", "1.0.1");
    return map;
  }

  @Override
  public void validate() {
  }

}
