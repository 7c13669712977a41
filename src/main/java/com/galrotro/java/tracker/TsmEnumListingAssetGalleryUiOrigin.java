/*
 * Identifies where in the listing details the asset gallery was opened from. Most spots come as a
 * thumbnail and view-all pair, such as LISTING_HEADER_THUMBNAIL and LISTING_HEADER_VIEW_ALL, while
 * STAGED_LISTING_THUMBNAIL has no view-all partner. toString returns each constant's snake_case
 * wire string.
 */
package com.galrotro.java.tracker;

/**
 * Area of the listing details that the listing asset gallery was triggered from
 */
public enum TsmEnumListingAssetGalleryUiOrigin {
    EXPERIENCE_HEADER_THUMBNAIL("experience_header_thumbnail"),
    EXPERIENCE_HEADER_VIEW_ALL("experience_header_view_all"),
    LISTING_ASSET_THUMBNAIL("listing_asset_thumbnail"),
    LISTING_ASSET_VIEW_ALL("listing_asset_view_all"),
    LISTING_DETAILS_THUMBNAIL("listing_details_thumbnail"),
    LISTING_DETAILS_VIEW_ALL("listing_details_view_all"),
    LISTING_HEADER_THUMBNAIL("listing_header_thumbnail"),
    LISTING_HEADER_VIEW_ALL("listing_header_view_all"),
    SECTION_HEADER_THUMBNAIL("section_header_thumbnail"),
    SECTION_HEADER_VIEW_ALL("section_header_view_all"),
    STAGED_LISTING_THUMBNAIL("staged_listing_thumbnail");

    public final String serializedName;

    TsmEnumListingAssetGalleryUiOrigin(final String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
