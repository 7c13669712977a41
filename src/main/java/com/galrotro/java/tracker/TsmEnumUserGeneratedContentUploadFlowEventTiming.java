/*
 * Three timing values with lowercase strings returned by toString; the same three strings appear
 * in TsmEnumUserGeneratedContentUploadFlowSubmitEventTiming, which is a different type.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserGeneratedContentUploadFlowEventTiming {
    DURING_EVENT("during_event"),
    POST_EVENT("post_event"),
    PRE_EVENT("pre_event")
    ;

    public final String serializedName;

    TsmEnumUserGeneratedContentUploadFlowEventTiming(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }
}
