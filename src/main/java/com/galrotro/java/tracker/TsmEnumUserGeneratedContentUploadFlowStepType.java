package com.galrotro.java.tracker;

/**
 * Step of the user generated content upload flow.
 */
public enum TsmEnumUserGeneratedContentUploadFlowStepType {

    ;

    public final String serializedName;

    TsmEnumUserGeneratedContentUploadFlowStepType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String toString() {
        return this.serializedName;
    }
}
