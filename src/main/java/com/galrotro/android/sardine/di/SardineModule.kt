/*
 * Binds SardineRepository to SardineRepositoryImpl by returning the injected implementation
 * unchanged, both from the provides method and from its nested factory.
 */
package com.galrotro.android.sardine.di

import com.galrotro.android.sardine.core.repository.SardineRepository
import com.galrotro.android.sardine.data.repository.SardineRepositoryImpl
import dagger.Module
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.Provides
import dev.zacsweers.metro.Provider

@Module
@ContributesTo(scope = AppScope::class)
public class SardineModule {
    @Provides
    public fun providesSardineIntegration(
        defaultImpl: SardineRepositoryImpl
    ): SardineRepository = defaultImpl

    /**
     * Each invoke asks defaultImpl again, so sharing of one instance depends on the provider
     * passed in.
     */
    public class ProvidesSardineIntegrationMetroFactory(
        @JvmField public val instance: SardineModule,
        @JvmField public val defaultImpl: Provider<SardineRepositoryImpl>,
    ) : Provider<SardineRepository> {
        override fun invoke(): SardineRepository = instance.providesSardineIntegration(defaultImpl())
    }
}
