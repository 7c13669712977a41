/*
 * Implements the two button actions of the video controls as one Function0 and picks play/pause or
 * mute by classId. Both paths may first call onShowControlsClicked, then make the controls visible
 * and restart the auto-hide timer kept in hideControlsJob, and finally forward to the props
 * callback.
 */
package com.galrotro.media.view

import androidx.compose.runtime.MutableState

import com.galrotro.media.core.VideoPlayerState
import com.galrotro.media.presentation.VideoPlayerProps

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Play/pause (classId 0) or mute toggle (any other classId) action of the video player controls. */
public class SgVideoPlayerLambda9(
    private val props: VideoPlayerProps,
    private val onShowControlsClicked: Function0<*>?,
    private val controlsVisible: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val hideControlsJob: MutableState<Job?>,
    private val classId: Int,
) : Function0<Unit> {
    override fun invoke() {
        val playing = VideoPlayerState.Playing

        // In the play/pause path, onShowControlsClicked fires only when resuming from Paused.
        if (classId == 0) {
            val videoState = props.videoState
            val paused = VideoPlayerState.Paused
            if (videoState.equals(paused)) {
                onShowControlsClicked?.invoke()
            }
            controlsVisible.value = true
            resetAutoHideTimer(props, scope, hideControlsJob, controlsVisible)
            // Playing leads to onPause, while Paused and every other state lead to onPlay.
            if (videoState.equals(playing)) {
                props.onPause.invoke()
            } else if (videoState.equals(paused)) {
                props.onPlay.invoke()
            } else {
                props.onPlay.invoke()
            }
        } else {
            // The mute path calls onShowControlsClicked only when the video is muted and playing,
            // so only unmuting a playing video triggers it.
            if (props.isMuted && props.videoState.equals(playing)) {
                onShowControlsClicked?.invoke()
            }
            controlsVisible.value = true
            resetAutoHideTimer(props, scope, hideControlsJob, controlsVisible)
            props.onMuteToggle.invoke()
        }
    }
}
