/*
 * Interaction constants for list items. Two names begin with an underscore because a Java
 * identifier cannot start with a digit, while their serialized strings, "3d_touch_peek" and
 * "3d_touch_pop", keep the digit.
 */
package com.galrotro.java.tracker;

public enum TsmEnumListItemInteractionMethod {
    _3D_TOUCH_PEEK("3d_touch_peek"),
    _3D_TOUCH_POP("3d_touch_pop"),
    CLICK("click"),
    DISMISS("dismiss"),
    PAUSE_SONG("pause_song"),
    PLAY_SONG("play_song"),
    SCROLL("scroll"),
    TRACK("track"),
    UNTRACK("untrack");

    public final String serializedName;

    TsmEnumListItemInteractionMethod(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
