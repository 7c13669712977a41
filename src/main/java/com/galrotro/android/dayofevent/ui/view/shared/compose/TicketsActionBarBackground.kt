/*
 * Enum with two values, LIGHT and DARK, for an action bar background.
 */
package com.galrotro.android.dayofevent.ui.view.shared.compose

enum class TicketsActionBarBackground {
    LIGHT,
    DARK
}
