package com.galrotro.android.fenbenor.di

import com.galrotro.android.fenbenor.core.repository.FenbenorRepository
import com.galrotro.android.fenbenor.data.repository.FenbenorRepositoryImpl
import dev.zacsweers.metro.Provides

/**
 * Provides the bindings related to the Fenbenor SDK.
 */
public class FenbenorModule {
    /**
     * Binds the interface to FenbenorRepositoryImpl, which the cast in FenbenorAppInitializer
     * depends on.
     */
    @Provides
    public fun bindFenbenorRepository(defaultImpl: FenbenorRepositoryImpl): FenbenorRepository = defaultImpl
}
