package com.galrotro.java.tracker;

/**
 * File type uploaded in the user generated content upload flow.
 */
public enum TsmEnumUserGeneratedContentUploadFlowFileType {

    ;

    public final String serializedName;

    TsmEnumUserGeneratedContentUploadFlowFileType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String toString() {
        return this.serializedName;
    }
}
