/*
 * Tracking action for the first scroll in a listing's asset gallery, shaped the same as the
 * collapse action but with its own action name. listing_id is required, and both ids are sent as
 * strings.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmEventListingAssetGalleryScrollFirst implements TrackerAction {
  public final Long event_id;

  public final String listing_id;

  /**
   * Parameter order is listing_id then event_id, which is the opposite of how the fields are
   * declared.
   */
  public TsmEventListingAssetGalleryScrollFirst(String listing_id, Long event_id) {
    this.event_id = event_id;
    this.listing_id = listing_id;
  }

  @Override
  public void validate() {
    // A null listing_id fails with IllegalStateException. event_id may be null.
    if (listing_id == null) {
            throw new IllegalStateException("Value for listing_id must not be null");
    }
  }

  @Override
  public String getActionName() {
    return "event:listing:asset_gallery:scroll_first";
  }

  @Override
  public Map buildEventProperties() {
    HashMap<String, Object> eventProperties = new HashMap<>();
    eventProperties.put("event_id",String.valueOf(event_id));
    eventProperties.put("listing_id",String.valueOf(listing_id));
    // Schema version is fixed for this action name.
    eventProperties.put("schema_version","1.0.0");
    return eventProperties;
  }
}
