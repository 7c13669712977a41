/*
 * Declares a component exposing a PayoutFragment, plus a nested factory whose one method returns
 * the component.
 */
package com.galrotro.android.payout.di

import com.galrotro.android.payout.view.PayoutFragment

interface PayoutFragmentDagger_PayoutFragment_FeatureComponent {
    val fragment: PayoutFragment

    interface Factory {
        fun providePayoutFragmentDagger_PayoutFragment_FeatureComponent(): PayoutFragmentDagger_PayoutFragment_FeatureComponent
    }
}
