/*
 * Describes the payout fragment as a FragmentFeatureProvider in two steps. provideComponent turns
 * the AppScope provider interface into the fragment's feature component, and provideFragment then
 * reads the fragment from that component. The second function takes the first's result as its
 * input, so the two must run in that order.
 */
package com.galrotro.android.payout.di

import com.galrotro.android.payout.view.PayoutFragment
import com.galrotro.di.feature.FragmentFeatureProvider

public class PayoutFragmentFeatureProvider constructor(
    override val name: String
) : FragmentFeatureProvider<PayoutFragment, PayoutFragmentDagger_PayoutFragment_FeatureComponent, PayoutFragmentDagger_PayoutFragment_FeatureComponentProvider> {

    override val provideComponent: Function1<PayoutFragmentDagger_PayoutFragment_FeatureComponentProvider, PayoutFragmentDagger_PayoutFragment_FeatureComponent> =
        { provider ->
            provider.providePayoutFragmentDagger_PayoutFragment_FeatureComponent()
        }

    override val provideFragment: Function1<PayoutFragmentDagger_PayoutFragment_FeatureComponent, PayoutFragment> =
        { component ->
            component.fragment
        }
}
