/*
 * Repeats the constants and serialized names of TsmEnumEventListingAssetContentType as its own
 * type, so a value of one cannot be passed where the other is expected.
 */
package com.galrotro.java.tracker;

public enum TsmEnumEventListingAssetGalleryContentType {
    PRESCRIPTIVE_SECTION("prescriptive_section"),
    SEAT_FEATURE("seat_feature"),
    STATIC_MAP("static_map"),
    USER_GENERATED_CONTENT("user_generated_content"),
    VIEW_FROM_SEAT("view_from_seat"),

    ;

    public final String serializedName;

    TsmEnumEventListingAssetGalleryContentType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String toString() {
        return this.serializedName;
    }
}
