package com.galrotro.java.tracker;

/**
 * How the user tracked or untracked the performer.
 */
public enum TsmEnumUserPerformerInteractionMethod {
    _3D_TOUCH_PEEK("3d_touch_peek");

    public final String serializedName;

    TsmEnumUserPerformerInteractionMethod(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }
}
