package com.galrotro.media.feature

import com.galrotro.media.data.VideoPlayerRepositoryImpl
import dev.zacsweers.metro.Provides

class MediaModule {
    /**
     * Binds the interface to this implementation, so consumers depend only on
     * VideoPlayerRepository.
     */
    @Provides
    fun provideVideoPlayerRepository(impl: VideoPlayerRepositoryImpl): VideoPlayerRepository = impl
}
