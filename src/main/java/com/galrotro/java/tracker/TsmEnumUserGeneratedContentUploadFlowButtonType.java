/*
 * Five button types, each carrying a serialized string returned by toString, e.g. RETAKE_PHOTO
 * gives "retake_photo"; ordinal() follows this declaration order.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserGeneratedContentUploadFlowButtonType {
    DISCARD_FILE("discard_file"),
    RETAKE_PHOTO("retake_photo"),
    SUBMIT_PHOTOS("submit_photos"),
    TAKE_PHOTO("take_photo"),
    UPLOAD_FILE("upload_file")
    ;

    public final String serializedName;

    TsmEnumUserGeneratedContentUploadFlowButtonType(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }
}
