/*
 * Reports the SCROLL video context as active or inactive from the current visibility. The value is
 * read once at call time, so later visibility changes are not tracked here.
 */
package com.galrotro.media.view

import androidx.compose.runtime.MutableState
import com.galrotro.media.presentation.VideoContextType
import com.galrotro.media.presentation.VideoPlayerProps

internal fun reportViewportContext(videoProps: VideoPlayerProps, isVisible: MutableState<Boolean>) {
    if (isVisible.value) {
        videoProps.onVideoContextActive(VideoContextType.SCROLL)
    } else {
        videoProps.onVideoContextInactive(VideoContextType.SCROLL)
    }
}
