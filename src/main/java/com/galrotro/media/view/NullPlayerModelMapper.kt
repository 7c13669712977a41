/*
 * Save-state mapper that keeps nothing: every model maps to null.
 */
package com.galrotro.media.view

import com.galrotro.media.presentation.VideoPlayerModel

internal object NullPlayerModelMapper : (VideoPlayerModel) -> Nothing? {
    override fun invoke(model: VideoPlayerModel) = null
}
