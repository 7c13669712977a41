/*
 * Exposes the wallet manager bottom sheet fragment as a component property, with a single-method
 * factory interface whose one function returns that component.
 */
package com.galrotro.wallet.di.manager

import com.galrotro.wallet.view.manager.WalletManagerBottomSheetFragment

interface WalletBottomSheetFragmentDagger_WalletManagerBottomSheetFragment_FeatureComponent {
  val fragment: WalletManagerBottomSheetFragment

  public fun interface Factory {
    public fun
        provideWalletBottomSheetFragmentDagger_WalletManagerBottomSheetFragment_FeatureComponent():
        WalletBottomSheetFragmentDagger_WalletManagerBottomSheetFragment_FeatureComponent
  }
}
