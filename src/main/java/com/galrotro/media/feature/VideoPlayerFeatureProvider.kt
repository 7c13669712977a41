package com.galrotro.media.feature

import android.os.Parcelable

import com.galrotro.android.compose.view.core.PresentationRuntimeOnlyDependencies
import com.galrotro.di.feature.ComposeFeatureProvider
import com.galrotro.media.presentation.VideoPlayerMessage
import com.galrotro.media.presentation.VideoPlayerModel
import com.galrotro.media.presentation.VideoPlayerProps
import com.galrotro.oolong.android.OolongRuntimeHelper

/**
 * A feature provider for the video player screen.
 *
 * This class supplies the feature component for the video player screen.
 *
 * @property name The name of the feature. This is used to identify the feature provider.
 */
public class VideoPlayerFeatureProvider(override val name: String) :
    ComposeFeatureProvider<
        PresentationRuntimeOnlyDependencies<
            OolongRuntimeHelper<
                VideoPlayerMessage,
                    VideoPlayerModel,
                    VideoPlayerProps,
                    Parcelable
                >
            >,
        VideoPlayerFeatureDagger_ProvideVideoPlayerScreen_FeatureComponent,
        VideoPlayerFeatureDagger_ProvideVideoPlayerScreen_FeatureComponentProvider,
        > {

    // As a receiver lambda, this runs against whichever component provider the caller supplies.
    // The provider therefore holds no component itself and gets a fresh lookup on every call.
    override val provideComponent: VideoPlayerFeatureDagger_ProvideVideoPlayerScreen_FeatureComponentProvider.() -> VideoPlayerFeatureDagger_ProvideVideoPlayerScreen_FeatureComponent = {
        provideVideoPlayerFeatureDagger_ProvideVideoPlayerScreen_FeatureComponent()
    }
}
