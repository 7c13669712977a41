package com.galrotro.java.tracker;

/**
 * Origin of a user generated content upload.
 */
public enum TsmEnumUgcUploadOrigin {

    ;

    public final String serializedName;

    TsmEnumUgcUploadOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String toString() {
        return this.serializedName;
    }
}
