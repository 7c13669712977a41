/*
 * Tracking action for opening a listing's asset gallery. Required counts and ui_origin come
 * through the constructor, while listing_id, num_ugc_images and content_type are public mutable
 * fields set afterwards. validate requires ui_origin. buildEventProperties always writes the event
 * id, the four counts, ui_origin and a schema version, and adds each optional field only when it
 * is non-null.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmEventListingAssetGalleryShow implements TrackerAction {
  public final Long event_id;

  /**
   * Not final and not a constructor parameter. It is set by assignment after construction and sent
   * only when non-null.
   */
  public String listing_id;

  public final Long num_images;

  public final Long num_panos;

  public final Long num_seat_features;

  public final Long num_videos;

  /**
   * The number of user-generated images
   */
  public Long num_ugc_images;

  /**
   * The type of content to be displayed
   */
  public TsmEnumEventListingAssetGalleryContentType content_type;

  /**
   * The source of the gallery being opened
   */
  public final TsmEnumListingAssetGalleryUiOrigin ui_origin;

  /**
   * Leaves listing_id, num_ugc_images and content_type null. Callers must assign them after
   * construction if they are to appear in the map.
   */
  public TsmEventListingAssetGalleryShow(Long event_id, Long num_images, Long num_panos, Long num_seat_features, Long num_videos, TsmEnumListingAssetGalleryUiOrigin ui_origin) {
    this.event_id = event_id;
    this.num_images = num_images;
    this.num_panos = num_panos;
    this.num_seat_features = num_seat_features;
    this.num_videos = num_videos;
    this.ui_origin = ui_origin;
  }

  @Override
  public void validate() {
    // Only ui_origin is checked, since buildEventProperties dereferences it.
    if (ui_origin == null) {
            throw new IllegalStateException("Value for ui_origin must not be null");
    }
  }

  @Override
  public String getActionName() {
    return "event:listing:asset_gallery:show";
  }

  @Override
  public Map buildEventProperties() {
    HashMap<String, Object> eventProperties = new HashMap<>();
    eventProperties.put("event_id",String.valueOf(event_id));
    // listing_id is written as is, without String.valueOf, because the null case is already
    // excluded.
    if(listing_id != null) {
      eventProperties.put("listing_id",listing_id);
    }
    // The four counts are always written, a null count as the text null. Zero becomes 0.
    eventProperties.put("num_images",String.valueOf(num_images));
    eventProperties.put("num_panos",String.valueOf(num_panos));
    eventProperties.put("num_seat_features",String.valueOf(num_seat_features));
    eventProperties.put("num_videos",String.valueOf(num_videos));
    // Unlike the four fixed counts, num_ugc_images is left out entirely while null.
    if(num_ugc_images != null) {
      eventProperties.put("num_ugc_images",String.valueOf(num_ugc_images));
    }
    if(content_type != null) {
      // content_type is sent through its enum toString, i.e. its wire string rather than the
      // constant name.
      eventProperties.put("content_type",content_type.toString());
    }
    // ui_origin is dereferenced without a null check, so a null value throws NullPointerException
    // here. validate reports the same case as IllegalStateException.
    eventProperties.put("ui_origin",ui_origin.toString());
    eventProperties.put("schema_version","1.0.6");
    return eventProperties;
  }
}
