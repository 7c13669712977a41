package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracker action to track when promotional content is viewed on selected pages.
 */
public final class TsmPromotionShow implements TrackerAction {
  // Specify required attributes.
  /**
   * The id of the promotion being shown.
   */
  public final Long promotion_id;

  // Specify non-required attributes.
  /**
   * Event ID, if applicable.
   */
  public Long event_id;

  /**
   * Display type, e.g. native, modal.
   */
  public TsmEnumPromotionDisplayType display_type;

  /**
   * Specify where the action was triggered.
   */
  public TsmEnumPromotionUiOrigin ui_origin;

  /**
   * Construct a tracker action for a shown promotion.
   *
   * @param promotion_id
   *   The ID of the promotion being shown.
   */
  public TsmPromotionShow(Long promotion_id) {
    // Only promotion_id is required. event_id, display_type and ui_origin are public and set after
    // construction.
    this.promotion_id = promotion_id;
  }

  @Override public void validate() {}

  @Override public String getActionName() {
    return "promotion:show";
  }

  /**
   * Optional fields are omitted when null. A null promotion_id is still written, as the text
   * "null".
   */
  @Override public Map buildEventProperties() {
    Map ret = new HashMap();

    ret.put("promotion_id", String.valueOf(promotion_id));
    if (event_id != null) {
      ret.put("event_id", String.valueOf(event_id));
    }
    if (display_type != null) {
      ret.put("display_type", display_type.serializedName);
    }
    if (ui_origin != null) {
      ret.put("ui_origin", ui_origin.serializedName);
    }
    ret.put("schema_version", "1.3.0");

    return ret;
  }
}
