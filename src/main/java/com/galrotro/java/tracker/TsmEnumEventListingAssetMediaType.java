/*
 * Lists six asset media types, three of them with a highlight prefix. toString serializes each in
 * lower case, for example HIGHLIGHT_PANO as "highlight_pano".
 */
package com.galrotro.java.tracker;

public enum TsmEnumEventListingAssetMediaType {
    FLAT("flat"),
    HIGHLIGHT_FLAT("highlight_flat"),
    HIGHLIGHT_PANO("highlight_pano"),
    HIGHLIGHT_VIDEO("highlight_video"),
    SPHERICAL("spherical"),
    VIDEO("video"),

    ;

    public final String serializedName;

    TsmEnumEventListingAssetMediaType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String toString() {
        return this.serializedName;
    }
}
