/*
 * Composition local for the video player repository; reading it with no provider above fails at
 * once with IllegalStateException rather than falling back to a default.
 */
package com.galrotro.media.view

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import com.galrotro.media.core.VideoPlayerRepository

public val LocalVideoPlayerRepository: ProvidableCompositionLocal<VideoPlayerRepository> = compositionLocalOf {
    error("No VideoPlayerRepository was provided in the composition hierarchy.")
}
