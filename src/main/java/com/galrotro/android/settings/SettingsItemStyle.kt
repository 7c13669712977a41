/*
 * An item takes one of three styles: normal, check box or button.
 */
package com.galrotro.android.settings

enum class SettingsItemStyle {
    NORMAL,
    CHECK_BOX,
    BUTTON,
}
