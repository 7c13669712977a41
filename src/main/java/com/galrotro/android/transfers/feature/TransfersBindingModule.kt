package com.galrotro.android.transfers.feature

import com.galrotro.android.transfers.data.repository.TransfersRepository
import com.galrotro.android.transfers.data.repository.TransfersRepositoryImpl
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Provides

@BindingContainer
internal class TransfersBindingModule {
    /**
     * Anyone asking for TransfersRepository gets TransfersRepositoryImpl, which the graph builds.
     */
    @Provides
    internal fun provideTransfersRepository(impl: TransfersRepositoryImpl): TransfersRepository = impl
}
