/*
 * Suspending effect body that accepts the props and returns at once.
 */
package com.galrotro.media.view

import com.galrotro.media.presentation.VideoPlayerProps

internal suspend fun sgVideoPlayerNoOpEffect(props: VideoPlayerProps) {
    // Intentionally does nothing.
}
