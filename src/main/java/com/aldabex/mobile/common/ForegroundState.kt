/*
 * Names the two states, app in foreground or in background.
 */
package com.aldabex.mobile.common

enum class ForegroundState {
    ON_FOREGROUND,
    ON_BACKGROUND
}
