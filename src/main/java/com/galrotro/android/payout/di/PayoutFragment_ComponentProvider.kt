/*
 * Contributes to AppScope a way to create the payout fragment's feature-scoped subcomponent.
 */
package com.galrotro.android.payout.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
interface PayoutFragment_ComponentProvider {
  fun providePayoutFragment_Component(): PayoutFragment_Component
}
