package com.galrotro.media.view

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.galrotro.media.presentation.VideoContextType
import com.galrotro.media.presentation.VideoPlayerProps

/**
 * With classId 1, state holds a callback that receives every event. Otherwise, state holds
 * nullable VideoPlayerProps.
 */
public class SgVideoPlayerLifecycleObserver(
    private val state: MutableState<*>,
    private val classId: Int,
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        // state.value is read on each event, so the latest callback runs without re-registering
        // the observer.
        if (classId == 1) {
            // The state holds the latest observer callback to forward to.
            @Suppress("UNCHECKED_CAST")
            (state.value as Function2<LifecycleOwner, Lifecycle.Event, *>).invoke(source, event)
        } else {
            when (event) {
                // ON_STOP and ON_START mark the video context inactive and active as APP_FOREGROUND.
                // Null props and all other events are ignored.
                Lifecycle.Event.ON_STOP -> {
                    val props = state.value as VideoPlayerProps?
                    if (props != null) {
                        props.onVideoContextInactive.invoke(VideoContextType.APP_FOREGROUND)
                    }
                }

                Lifecycle.Event.ON_START -> {
                    val props = state.value as VideoPlayerProps?
                    if (props != null) {
                        props.onVideoContextActive.invoke(VideoContextType.APP_FOREGROUND)
                    }
                }
                else -> {}
            }
        }
    }
}
