/*
 * Origin constants for listing panoramas, each storing a final snake_case serialized string that
 * toString returns instead of the upper-case constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumListingPanoUiOrigin {
    ASSET_GALLERY("asset_gallery"),
    ASSET_SPOTLIGHT("asset_spotlight"),
    LISTING_ASSET_THUMBNAIL("listing_asset_thumbnail");

    public final String serializedName;

    TsmEnumListingPanoUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
