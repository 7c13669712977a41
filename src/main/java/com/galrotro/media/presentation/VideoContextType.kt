package com.galrotro.media.presentation

/**
 * The contexts that must all be active for a video to play: scrolled into view, its page shown, the app in the foreground.
 */
enum class VideoContextType {
    SCROLL,
    PAGE,
    APP_FOREGROUND,
}
