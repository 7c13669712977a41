package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Fired when an item in a carousel is clicked.
 */
public final class TsmCarouselItemClick implements TrackerAction {
  /**
   * Unique identifier for the carousel.
   */
  public String carousel_id;

  /**
   * Number of carousel items in view
   */
  public Integer items_in_view_count;

  @Override
  public String getActionName() {
    return "carousel:item:click";
  }

  @Override
  public Map buildEventProperties() {
    Map map = new HashMap();
    // String.valueOf turns a null carousel_id into the text "null", so validate must run first to
    // keep that value out.
    map.put("carousel_id", String.valueOf(this.carousel_id));
    // The count is never validated: null becomes "null" and 3 becomes "3".
    map.put("items_in_view_count", String.valueOf(this.items_in_view_count));
    return map;
  }

  @Override
  public void validate() {
    // carousel_id is the only required field, while items_in_view_count may stay null.
    if (this.carousel_id == null) {
      throw new IllegalStateException("Value for carousel_id must not be null");
    }
  }

}
