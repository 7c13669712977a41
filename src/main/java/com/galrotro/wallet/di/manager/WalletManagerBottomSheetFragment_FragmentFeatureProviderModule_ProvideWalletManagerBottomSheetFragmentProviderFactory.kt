/*
 * Provides the wallet manager fragment provider as a star-projected FragmentFeatureProvider. Its
 * get() delegates to the static companion function, so each call builds a new provider named after
 * WalletManagerBottomSheetFragment's qualified class name.
 */
package com.galrotro.wallet.di.manager

import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.wallet.view.manager.WalletManagerBottomSheetFragment
import dagger.internal.Factory

public class WalletManagerBottomSheetFragment_FragmentFeatureProviderModule_ProvideWalletManagerBottomSheetFragmentProviderFactory :
    Factory<FragmentFeatureProvider<*, *, *>> {
  public override fun get(): FragmentFeatureProvider<*, *, *> =
      provideWalletManagerBottomSheetFragmentProvider()

  public companion object {
    // The !! throws NullPointerException if the fragment class has no qualified name, as happens
    // for local or anonymous classes.
    @JvmStatic
    public fun provideWalletManagerBottomSheetFragmentProvider():
        WalletManagerBottomSheetFragmentProvider =
        WalletManagerBottomSheetFragmentProvider(WalletManagerBottomSheetFragment::class.qualifiedName!!)
  }
}
