/*
 * Tells the app-scoped Metro graph to answer requests for PayoutRepository with
 * PayoutRepositoryImpl, so callers depend only on the interface.
 */
package com.galrotro.android.payout.di

import com.galrotro.payout.core.repository.PayoutRepository
import com.galrotro.payout.data.repository.PayoutRepositoryImpl
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.Provides

@BindingContainer
@ContributesTo(AppScope::class)
object PayoutBindingModule {
    @Provides
    fun providePayoutRepository(
        repository: PayoutRepositoryImpl
    ): PayoutRepository = repository
}
