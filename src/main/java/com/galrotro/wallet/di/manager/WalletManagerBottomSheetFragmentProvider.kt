/*
 * Tells the feature framework how to get a WalletManagerBottomSheetFragment. The framework first
 * passes the component provider to provideComponent, which yields the feature component, and then
 * passes that component to provideFragment, which returns the fragment. The name passed to the
 * constructor identifies this provider.
 */
package com.galrotro.wallet.di.manager

import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.wallet.view.manager.WalletManagerBottomSheetFragment

public class WalletManagerBottomSheetFragmentProvider(
  public override val name: String,
) : FragmentFeatureProvider<WalletManagerBottomSheetFragment,
    WalletBottomSheetFragmentDagger_WalletManagerBottomSheetFragment_FeatureComponent,
    WalletBottomSheetFragmentDagger_WalletManagerBottomSheetFragment_FeatureComponentProvider> {
  /**
   * Reads the fragment from the component's fragment property rather than constructing it here.
   */
  public override val provideFragment:
      (WalletBottomSheetFragmentDagger_WalletManagerBottomSheetFragment_FeatureComponent) -> WalletManagerBottomSheetFragment =
      { component -> component.fragment }

  /**
   * Calls the provider's method each time the lambda runs, without caching the component here.
   */
  public override val provideComponent:
      (WalletBottomSheetFragmentDagger_WalletManagerBottomSheetFragment_FeatureComponentProvider) -> WalletBottomSheetFragmentDagger_WalletManagerBottomSheetFragment_FeatureComponent =
      { provider -> provider.provideWalletBottomSheetFragmentDagger_WalletManagerBottomSheetFragment_FeatureComponent() }
}
