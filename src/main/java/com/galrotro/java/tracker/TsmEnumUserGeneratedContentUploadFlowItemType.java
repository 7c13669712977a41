package com.galrotro.java.tracker;

/**
 * Item clicked in the user generated content upload flow.
 */
public enum TsmEnumUserGeneratedContentUploadFlowItemType {

    ;

    public final String serializedName;

    TsmEnumUserGeneratedContentUploadFlowItemType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String toString() {
        return this.serializedName;
    }
}
