package com.galrotro.java.tracker;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Class for tracking triggered event: "Click an event on the Performers page"
 *
 * Triggered when the user clicks a performer.
 */
public final class TsmPerformerClick implements TrackerAction {
  // Specify required attributes.
  /**
   * The ID of the performer being viewed.
   */
  public final Long performer_id;

  /**
   * The TsmEnumPerformerUiOrigin of the performer
   */
  public final TsmEnumPerformerUiOrigin ui_origin;

  /**
   * True if the performer has an image associated with it, false otherwise.
   */
  public final Boolean has_photo;

  // Specify non-required attributes.
  /**
   * The search score of the performer.
   */
  public BigDecimal score;

  /**
   * The overall position of this performer in a list (on desktop or mobile web)
   */
  public Long absolute_rank;

  /**
   * The number of events attached to these search results.
   */
  public Long total_events;

  /**
   * Unique identifier for initial page load with lazy loading or infinite scrolling, helps stitch up
   * follow-up page load events
   */
  public String page_view_id;

  /**
   * The search query the performer was found with.
   */
  public String query;

  /**
   * Construct a performer click data for tracking.
   *
   * @param performer_id
   *   The ID of the performer being viewed.
   * @param ui_origin
   *   The TsmEnumPerformerUiOrigin of the performer
   * @param has_photo
   *   True if the performer has an image associated with it, false otherwise.
   */
  public TsmPerformerClick(
      Long performer_id,
      TsmEnumPerformerUiOrigin ui_origin,
      Boolean has_photo
  ) {
    // Only these three fields are required. score, absolute_rank, total_events and page_view_id
    // are public and set after construction.
    this.performer_id = performer_id;
    this.ui_origin = ui_origin;
    this.has_photo = has_photo;
  }

  /**
   * Same as the three-argument constructor, with the page view id set as well.
   */
  public TsmPerformerClick(
      Long performer_id,
      TsmEnumPerformerUiOrigin ui_origin,
      Boolean has_photo,
      String page_view_id
  ) {
    this(performer_id, ui_origin, has_photo);
    this.page_view_id = page_view_id;
  }

  /**
   * No checks run, so a null ui_origin is accepted here and fails later.
   */
  @Override public void validate() {}

  @Override public String getActionName() {
    return "performer:click";
  }

  @Override public Map buildEventProperties() {
    Map ret = new HashMap();

    ret.put("performer_id", String.valueOf(performer_id));
    // Reading serializedName throws NullPointerException when ui_origin is null, so the payload
    // cannot be built without it.
    ret.put("ui_origin", ui_origin.serializedName);
    if (score != null) {
      // BigDecimal.toString may use exponent notation, for example unscaled value 1 with scale -3
      // prints as "1E+3" rather than "1000".
      ret.put("score", String.valueOf(score));
    }
    // A null has_photo is written as the text "null", not omitted.
    ret.put("has_photo", String.valueOf(has_photo));
    if (absolute_rank != null) {
      ret.put("absolute_rank", String.valueOf(absolute_rank));
    }
    if (total_events != null) {
      ret.put("total_events", String.valueOf(total_events));
    }
    if (page_view_id != null) {
      ret.put("page_view_id", page_view_id);
    }
    if (query != null) {
      ret.put("query", query);
    }
    ret.put("schema_version", "1.9.6");

    return ret;
  }
}
