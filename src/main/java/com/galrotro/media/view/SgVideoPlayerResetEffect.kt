/*
 * Restarts the three-second auto-hide countdown for the video controls, cancelling any pending one
 * first so that at most one hide job is tracked.
 */
package com.galrotro.media.view

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

import com.galrotro.media.core.VideoPlayerState
import com.galrotro.media.presentation.VideoPlayerProps

/**
 * Effect entry point that restarts the countdown from the current props and states.
 */
internal suspend fun sgVideoPlayerResetEffect(
    props: VideoPlayerProps,
    scope: CoroutineScope,
    controlsVisible: MutableState<Boolean>,
    hideControlsJob: MutableState<Job?>,
) {
    resetAutoHideTimer(props, scope, hideControlsJob, controlsVisible)
}

/**
 * Restarts the countdown after which the controls hide again while the video plays; paused or
 * idle playback keeps the controls up.
 */
internal fun resetAutoHideTimer(
    props: VideoPlayerProps,
    scope: CoroutineScope,
    hideControlsJob: MutableState<Job?>,
    controlsVisible: MutableState<Boolean>,
) {
    // Cancelling before the check means that when the video is not playing or the controls are
    // hidden, no hide stays pending.
    hideControlsJob.value?.cancel()
    if (props.videoState == VideoPlayerState.Playing && controlsVisible.value) {
        // The job is stored so that the next call can cancel it. For example, a tap two seconds in
        // restarts the full three seconds.
        hideControlsJob.value = scope.launch {
            delay(3.seconds)
            controlsVisible.value = false
        }
    }
}
