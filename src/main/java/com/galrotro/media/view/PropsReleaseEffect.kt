package com.galrotro.media.view

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.galrotro.media.presentation.VideoPlayerProps

/**
 * Reads props at dispose time, so the latest props are released. Null props release nothing.
 */
internal class PropsReleaseEffect(
    private val props: MutableState<VideoPlayerProps?>
) : DisposableEffectResult {
    override fun dispose() {
        // release the player of the current props when the effect leaves the composition
        props.value?.also { it.onRelease() }
    }
}
