/*
 * Anvil adds this single-method interface to AppScope, so the app graph exposes the payout
 * screen's feature component; PayoutScreenFeatureProvider calls its method.
 */
package com.galrotro.android.payout.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

/**
 * Provides the [PayoutDagger_PayoutScreen_FeatureComponent].
 */
@ContributesTo(AppScope::class)
public fun interface PayoutDagger_PayoutScreen_FeatureComponentProvider {
  public fun providePayoutDagger_PayoutScreen_FeatureComponent(): PayoutDagger_PayoutScreen_FeatureComponent
}
