package com.galrotro.rally.view.legacy.widgets.spotify.compose

/**
 * Player interactions of the Spotify widget that are reported to analytics.
 */
enum class PlayerAnalyticsState {
    PLAY,
    PAUSE,
    NEXT,
    PREV,
}
