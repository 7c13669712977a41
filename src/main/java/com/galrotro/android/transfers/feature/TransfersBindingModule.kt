/*
 * Binds TransfersRepositoryImpl as the TransfersRepository for the Metro graph.
 * provideTransfersRepository returns the implementation it is given unchanged and only widens its
 * type.
 */
package com.galrotro.android.transfers.feature

import com.galrotro.android.transfers.core.repository.TransfersRepository
import com.galrotro.android.transfers.data.repository.TransfersRepositoryImpl
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.Provides

@BindingContainer
internal class TransfersBindingModule {
    @Provides
    internal fun provideTransfersRepository(impl: TransfersRepositoryImpl): TransfersRepository = impl

    /**
     * Each invoke pulls an implementation from the impl provider and routes it through the module
     * instance. Whether callers share one repository therefore depends on how that provider scopes
     * TransfersRepositoryImpl.
     */
    class ProvideTransfersRepositoryMetroFactory(
        @JvmField val instance: TransfersBindingModule,
        @JvmField val impl: Provider<TransfersRepositoryImpl>,
    ) : Provider<TransfersRepository> {
        override fun invoke(): TransfersRepository = instance.provideTransfersRepository(impl())
    }
}
