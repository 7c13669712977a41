package com.galrotro.java.tracker;

/**
 * Screen a voice search was started from; callers look constants up by serializedName.
 */
public enum TsmEnumSearchVoiceUiOrigin {
    AUTOCOMPLETE("autocomplete"),

    ;

    public final String serializedName;

    TsmEnumSearchVoiceUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String toString() {
        return this.serializedName;
    }
}
