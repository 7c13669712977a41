/*
 * Declares an interface, contributed by Anvil to ApplicationScope, whose single method returns the
 * wallet manager bottom sheet's feature component. Any ApplicationScope component therefore
 * exposes that method.
 */
package com.galrotro.wallet.di.manager

import com.galrotro.android.di.application.ApplicationScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(
    scope = ApplicationScope::class,
)
public interface
    WalletBottomSheetFragmentDagger_WalletManagerBottomSheetFragment_FeatureComponentProvider {
  public
      fun
      provideWalletBottomSheetFragmentDagger_WalletManagerBottomSheetFragment_FeatureComponent():
      WalletBottomSheetFragmentDagger_WalletManagerBottomSheetFragment_FeatureComponent
}
