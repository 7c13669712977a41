package com.galrotro.android.payout.di

import dev.zacsweers.metro.AppScope
import com.squareup.anvil.annotations.ContributesTo

/**
 * Provides the feature component for this fragment.
 */
@ContributesTo(AppScope::class)
public fun interface PayoutFragmentDagger_PayoutFragment_FeatureComponentProvider {
    /**
     * Provide the [FeatureComponent] for [PayoutFragment].
     */
    public fun providePayoutFragmentDagger_PayoutFragment_FeatureComponent(): PayoutFragmentDagger_PayoutFragment_FeatureComponent
}
