/*
 * Declares a feature component for the video player screen, typed by presentation runtime
 * dependencies around an Oolong runtime helper built from the player's message, model and props
 * types plus Parcelable.
 */
package com.galrotro.media.feature

import android.os.Parcelable
import com.galrotro.android.compose.view.core.PresentationRuntimeOnlyDependencies
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.media.presentation.VideoPlayerMessage
import com.galrotro.media.presentation.VideoPlayerModel
import com.galrotro.media.presentation.VideoPlayerProps
import com.galrotro.oolong.android.OolongRuntimeHelper

interface VideoPlayerFeatureDagger_ProvideVideoPlayerScreen_FeatureComponent : FeatureComponent<PresentationRuntimeOnlyDependencies<OolongRuntimeHelper<VideoPlayerMessage, VideoPlayerModel, VideoPlayerProps, Parcelable>>> {
    /**
     * The factory method takes no arguments, so whatever builds the component must supply its
     * dependencies from the implementing side.
     */
    interface Factory {
        fun provideVideoPlayerFeatureDagger_ProvideVideoPlayerScreen_FeatureComponent(): VideoPlayerFeatureDagger_ProvideVideoPlayerScreen_FeatureComponent
    }
}
