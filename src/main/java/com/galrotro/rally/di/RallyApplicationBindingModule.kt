/*
 * Lets the Metro graph obtain WidgetsRepositoryImpl by returning the injected instance unchanged;
 * the nested factory resolves the repository provider and passes the result through the module's
 * provide method.
 */
package com.galrotro.rally.di

import com.galrotro.rally.data.repository.WidgetsRepositoryImpl
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.Provides

/**
 * Binding provider for [WidgetsRepositoryImpl]
 */
@BindingContainer
class RallyApplicationBindingModule {
    @Provides
    fun provideWidgetsRepository(repository: WidgetsRepositoryImpl): WidgetsRepositoryImpl = repository

    class ProvideWidgetsRepositoryMetroFactory(
        @JvmField val instance: RallyApplicationBindingModule,
        @JvmField val repository: Provider<WidgetsRepositoryImpl>,
    ) : Provider<WidgetsRepositoryImpl> {
        /**
         * Calls the repository provider on each invoke, so instance reuse depends on that
         * provider.
         */
        override fun invoke(): WidgetsRepositoryImpl = instance.provideWidgetsRepository(repository())
    }
}
