/*
 * Reports the PAGE video context to the props as active or inactive, matching isActive.
 */
package com.galrotro.media.view

import com.galrotro.media.presentation.VideoContextType
import com.galrotro.media.presentation.VideoPlayerProps

internal fun reportPageContext(isActive: Boolean, videoProps: VideoPlayerProps) {
    if (isActive) {
        videoProps.onVideoContextActive(VideoContextType.PAGE)
    } else {
        videoProps.onVideoContextInactive(VideoContextType.PAGE)
    }
}
