package com.galrotro.media.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.galrotro.media.core.VideoPlayerRepository
import kotlinx.coroutines.launch

/** Returns a callback that clears all video states of the [repository]. */
@Composable
fun rememberVideoPlayerCleanup(repository: VideoPlayerRepository): () -> Unit {
    val scope = rememberCoroutineScope()
    // Keyed on scope and repository, so callers keep one stable lambda. Clearing runs in the
    // composition's scope.
    return remember<() -> Unit>(scope, repository) {
        { scope.launch { repository.clearVideoStates() } }
    }
}
