package com.galrotro.media.view

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope

import com.galrotro.media.presentation.VideoPlayerProps

/**
 * Restarts the auto-hide countdown. The suspend signature lets it serve as an effect body.
 */
internal suspend fun sgVideoPlayerResetEffect(
    props: VideoPlayerProps,
    scope: CoroutineScope,
    controlsVisible: MutableState<Boolean>,
    hideControlsJob: MutableState<Job?>,
) {
    resetAutoHideTimer(props, scope, hideControlsJob, controlsVisible)
}
