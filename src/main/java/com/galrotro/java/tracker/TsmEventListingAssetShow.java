package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/** An event listing media asset is presented to the user. */
public final class TsmEventListingAssetShow implements TrackerAction {
    /** The type of media that was presented to the user. */
    public final TsmEnumEventListingAssetContentType content_type;

    /** Whether the user is viewing a photo or a video. */
    public final TsmEnumEventListingAssetMediaType media_type;

    /** The unique identifier for the event. */
    public final Long event_id;

    /** Unique ID of the listing. */
    public final String listing_id;

    /**
     * Optional and set after construction; it is sent only when non-null, so a missing value is
     * left out of the map rather than sent as "null".
     */
    public Long seat_feature_id;

    public TsmEventListingAssetShow(
            final TsmEnumEventListingAssetContentType content_type,
            final TsmEnumEventListingAssetMediaType media_type,
            final Long event_id,
            final String listing_id
    ) {
        this.content_type = content_type;
        this.media_type = media_type;
        this.event_id = event_id;
        this.listing_id = listing_id;
    }

    /**
     * Call validate first: a null content_type or media_type throws NullPointerException here when
     * serializedName is read. event_id is not validated, and String.valueOf sends a null one as
     * the text "null".
     */
    @Override
    public final Map buildEventProperties() {
        Map<String, String> properties = new HashMap<>();

        properties.put("content_type", content_type.serializedName);
        properties.put("media_type", media_type.serializedName);
        if (seat_feature_id != null) {
            properties.put("seat_feature_id", String.valueOf(seat_feature_id));
        }
        properties.put("event_id", String.valueOf(event_id));
        properties.put("listing_id", String.valueOf(listing_id));
        properties.put("schema_version", "1.1.0");

        return properties;
    }

    @Override
    public final String getActionName() {
        return "event:listing:asset:show";
    }

    @Override
    public final void validate() {
        if (content_type == null) {
            throw new IllegalStateException("Value for content_type must not be null");
        }
        if (media_type == null) {
            throw new IllegalStateException("Value for media_type must not be null");
        }
        if (listing_id == null) {
            throw new IllegalStateException("Value for listing_id must not be null");
        }
    }
}
