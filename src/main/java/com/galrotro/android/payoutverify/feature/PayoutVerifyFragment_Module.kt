/*
 * Provides a FragmentFeatureProvider that builds PayoutVerifyFragment in two steps. First,
 * provideComponent turns a PayoutVerifyFragment_ComponentProvider into the subcomponent. Then
 * provideFragment reads the fragment from that subcomponent. The provider keeps no state of its
 * own beyond its name.
 */
package com.galrotro.android.payoutverify.feature

import com.galrotro.android.payoutverify.view.PayoutVerifyFragment
import com.galrotro.anvil.feature.FeatureScope
import com.galrotro.di.feature.FragmentFeatureProvider
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides

@Module
@ContributesTo(FeatureScope::class)
internal object PayoutVerifyFragment_Module {
  @Provides
  public fun providePayoutVerifyFragmentFragmentProvider(): FragmentFeatureProvider<PayoutVerifyFragment,
      PayoutVerifyFragment_Component, PayoutVerifyFragment_ComponentProvider> =
    object : FragmentFeatureProvider<PayoutVerifyFragment, PayoutVerifyFragment_Component,
        PayoutVerifyFragment_ComponentProvider> {
      // Fully qualified class name; the non-null assertion holds because an imported, named class
      // always has a qualifiedName.
      override val name: String = PayoutVerifyFragment::class.qualifiedName!!
      override val provideFragment: (PayoutVerifyFragment_Component) -> PayoutVerifyFragment =
        { component -> component.fragment }
      override val provideComponent: (PayoutVerifyFragment_ComponentProvider) -> PayoutVerifyFragment_Component =
        { provider -> provider.providePayoutVerifyFragment_Component() }
    }
}
