/*
 * Four nag modal kinds, each bound to one string; toString returns that string, so
 * FULL_SCREEN_PERMISSION_PROMPT prints as "full_screen_permission_prompt", not as its constant
 * name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserNotificationNagModalType {
    CONTEXTUAL_PUSH_PROMPT("contextual_push_prompt"),
    CUSTOM("custom"),
    FULL_SCREEN_PERMISSION_PROMPT("full_screen_permission_prompt"),
    NATIVE_IOS("native_ios");

    public final String serializedName;

    TsmEnumUserNotificationNagModalType(final String val) {
        this.serializedName = val;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
