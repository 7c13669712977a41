/*
 * Binds VideoPlayerRepositoryImpl as the VideoPlayerRepository for Metro injection; the nested
 * factory takes the implementation from its provider and passes it through the module method
 * unchanged.
 */
package com.galrotro.media.feature

import com.galrotro.media.core.VideoPlayerRepository
import com.galrotro.media.data.VideoPlayerRepositoryImpl
import dev.zacsweers.metro.Provides
import dev.zacsweers.metro.Provider

class MediaModule {
    @Provides
    fun provideVideoPlayerRepository(impl: VideoPlayerRepositoryImpl): VideoPlayerRepository = impl

    class ProvideVideoPlayerRepositoryMetroFactory(
        @JvmField val instance: MediaModule,
        @JvmField val impl: Provider<VideoPlayerRepositoryImpl>,
    ) : Provider<VideoPlayerRepository> {
        /**
         * Calls impl() on every invoke, so whether instances are shared depends on that provider.
         */
        override fun invoke(): VideoPlayerRepository = instance.provideVideoPlayerRepository(impl())
    }
}
