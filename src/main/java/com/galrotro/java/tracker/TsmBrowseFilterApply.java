package com.galrotro.java.tracker;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Called when the user applies a filter
 */
public final class TsmBrowseFilterApply implements TrackerAction {
  /**
   * The type of filter being applied
   */
  public final TsmEnumBrowseFilterFilterType filter_type;

  /**
   * Represents the filter latitude.
   */
  public BigDecimal filter_lat;

  /**
   * Represents the filter longitude.
   */
  public BigDecimal filter_lon;

  /**
   * Local datetime of the earliest event to be displayed.
   */
  public String datetime_local_gte;

  /**
   * Local datetime of the latest event to be displayed.
   */
  public String datetime_local_lte;

  /**
   * Only filter_type is set here; the coordinate and datetime fields are assigned afterwards and
   * may stay null.
   */
  public TsmBrowseFilterApply(TsmEnumBrowseFilterFilterType filter_type) {
    this.filter_type = filter_type;
  }

  @Override
  public String getActionName() {
    return "browse:filter:apply";
  }

  @Override
  public Map buildEventProperties() {
    Map map = new HashMap();
    // A null filter_type throws NullPointerException here, because validate does not check it
    // first.
    map.put("filter_type", this.filter_type.serializedName);
    // Optional fields are left out of the map when null instead of being sent as the string
    // "null".
    if (this.filter_lat != null) {
      // String.valueOf uses BigDecimal.toString, so 40.7128 is sent as "40.7128" but a value built
      // as 1E+3 keeps its exponent form.
      map.put("filter_lat", String.valueOf(this.filter_lat));
    }
    if (this.filter_lon != null) {
      map.put("filter_lon", String.valueOf(this.filter_lon));
    }
    // Datetimes are passed through exactly as given; no format is checked or converted here.
    if (this.datetime_local_gte != null) {
      map.put("datetime_local_gte", this.datetime_local_gte);
    }
    if (this.datetime_local_lte != null) {
      map.put("datetime_local_lte", this.datetime_local_lte);
    }
    // The map ends up with two keys when every optional field is null and six when all are set.
    map.put("schema_version", "1.2.0");
    return map;
  }

  /**
   * Accepts every state, including a null filter_type, which only surfaces when
   * buildEventProperties runs.
   */
  @Override
  public void validate() {
  }

}
