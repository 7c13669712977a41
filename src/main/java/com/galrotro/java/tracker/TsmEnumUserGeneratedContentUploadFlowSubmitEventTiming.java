/*
 * Mirrors TsmEnumUserGeneratedContentUploadFlowEventTiming value for value and string for string,
 * but as a separate type, so converting between them must go through the constant name or
 * serializedName.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserGeneratedContentUploadFlowSubmitEventTiming {
    DURING_EVENT("during_event"),
    POST_EVENT("post_event"),
    PRE_EVENT("pre_event")
    ;

    public final String serializedName;

    TsmEnumUserGeneratedContentUploadFlowSubmitEventTiming(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }
}
