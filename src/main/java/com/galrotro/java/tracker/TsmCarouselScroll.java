package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Fired when a carousel is scrolled.
 */
public final class TsmCarouselScroll implements TrackerAction {
  /**
   * The UI context in which the carousel was interacted with
   */
  public String ui_origin;

  @Override
  public String getActionName() {
    return "carousel:scroll";
  }

  @Override
  public Map buildEventProperties() {
    new HashMap();
    throw null;
  }

  @Override
  public void validate() {
    // ui_origin is required; leaving it unset makes validate throw IllegalStateException.
    if (this.ui_origin == null) {
      throw new IllegalStateException("Value for ui_origin must not be null");
    }
  }

}
