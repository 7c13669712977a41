/*
 * Acts as the init function for a player model: it ignores the saved state, which is always null,
 * and returns an Idle model for the given asset with zero positions, unknown orientation and the
 * isActive flag passed in.
 */
package com.galrotro.media.view

import com.galrotro.media.core.VideoAsset
import com.galrotro.media.core.VideoOrientation
import com.galrotro.media.core.VideoPlayerState
import com.galrotro.media.presentation.VideoPlayerModel

internal class IdlePlayerModelProvider(
    private val asset: VideoAsset,
    private val isActive: Boolean
) : (Nothing?) -> VideoPlayerModel {
    override fun invoke(savedState: Nothing?): VideoPlayerModel {
        return VideoPlayerModel(
            asset,
            null,
            0L,
            0L,
            false,
            VideoPlayerState.Idle,
            VideoOrientation.UNKNOWN,
            null,
            false,
            false,
            isActive,
            true,
        )
    }
}
