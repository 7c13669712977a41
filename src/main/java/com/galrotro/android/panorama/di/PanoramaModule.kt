package com.galrotro.android.panorama.di

import com.galrotro.android.panorama.core.repository.PanoramaHintRepository
import com.galrotro.android.panorama.data.repository.InMemoryPanoramaHintRepository
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Provides

@BindingContainer
public object PanoramaModule {

    /**
     * Provides the [PanoramaHintRepository] implementation for dependency injection.
     *
     * This is an in-memory implementation, ensuring that the hint display state is
     * reset when the application is closed and reopened.
     */
    @Provides
    fun providePanoramaHintRepository(): PanoramaHintRepository {
        // Returns a new instance on each call. PanoramaEffects casts the bound value to this
        // class, so binding any other implementation throws ClassCastException there.
        return InMemoryPanoramaHintRepository()
    }


    class ProvidePanoramaHintRepositoryMetroFactory : dev.zacsweers.metro.Provider<PanoramaHintRepository> {
        override fun invoke(): PanoramaHintRepository = providePanoramaHintRepository()
    }
}
