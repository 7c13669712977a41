/*
 * Builds a VideoPlayerUtils around a stub VideoPlayerRepository for @Preview composables and
 * remembers it, so the calling composable keeps one instance across recompositions. The stub
 * reports no player for any URL and accepts state and listener calls without effect.
 */
package com.galrotro.media.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.media3.exoplayer.ExoPlayer
import com.galrotro.media.core.VideoPlayerRepository
import com.galrotro.media.presentation.PlayerListener

/**
 * Provides mock dependencies for @Preview composables.
 */
@Composable
fun SgPreviewWithVideoPlayerRepository() = remember {
    // Preview repository without players: videos don't initialize in preview.
    VideoPlayerUtils(object : VideoPlayerRepository {
        override fun getExoPlayer(url: String): ExoPlayer? = null
        // Suspending callers get NotImplementedError here rather than a player, unlike
        // getExoPlayer, which returns null.
        override suspend fun getOrCreatePlayerInstance(url: String): ExoPlayer = throw NotImplementedError("Not needed for preview - videos don't initialize")
        override suspend fun clearVideoStates() {
        }

        override fun setUserExplicitlyPaused(url: String, paused: Boolean) {
        }

        override fun markMediaAsLoaded(url: String) {
        }

        override fun attachListener(url: String, listener: PlayerListener) {
        }

        override fun detachListener(url: String, listener: PlayerListener) {
        }
    })
}
