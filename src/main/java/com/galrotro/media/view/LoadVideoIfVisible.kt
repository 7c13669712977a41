/*
 * Asks the current props to load its video only while visible; nothing happens when hidden or when
 * props is still null.
 */
package com.galrotro.media.view

import androidx.compose.runtime.MutableState
import com.galrotro.media.presentation.VideoPlayerProps

internal fun loadVideoIfVisible(isVisible: MutableState<Boolean>, props: MutableState<VideoPlayerProps?>) {
    if (isVisible.value) {
        props.value?.onLoadVideo()
    }
}
