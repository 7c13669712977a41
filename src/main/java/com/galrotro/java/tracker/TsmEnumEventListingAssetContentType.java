/*
 * Lists five kinds of listing asset content, serialized by toString in lower snake case, for
 * example VIEW_FROM_SEAT as "view_from_seat"; Enum.valueOf still needs the constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumEventListingAssetContentType {
    PRESCRIPTIVE_SECTION("prescriptive_section"),
    SEAT_FEATURE("seat_feature"),
    STATIC_MAP("static_map"),
    USER_GENERATED_CONTENT("user_generated_content"),
    VIEW_FROM_SEAT("view_from_seat"),

    ;

    public final String serializedName;

    TsmEnumEventListingAssetContentType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String toString() {
        return this.serializedName;
    }
}
