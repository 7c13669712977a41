package com.galrotro.android.fenbenor.di

import com.galrotro.android.fenbenor.core.repository.FenbenorRepository
import com.galrotro.android.fenbenor.data.repository.FenbenorRepositoryImpl
import dev.zacsweers.metro.Provides
import dev.zacsweers.metro.Provider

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

    public class BindFenbenorRepositoryMetroFactory(
        @JvmField public val instance: FenbenorModule,
        @JvmField public val defaultImpl: Provider<FenbenorRepositoryImpl>,
    ) : Provider<FenbenorRepository> {
        override fun invoke(): FenbenorRepository = instance.bindFenbenorRepository(defaultImpl())
    }
}
