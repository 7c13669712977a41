/*
 * Declares a feature dependency graph typed to the wallet manager bottom sheet fragment's
 * Dependencies, with a single-method factory that produces it.
 */
package com.galrotro.wallet.di.manager

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.wallet.view.manager.WalletManagerBottomSheetFragment

interface WalletBottomSheetFragmentDagger_FeatureDependencyGraphComponent :
    FeatureDependencyGraph<WalletManagerBottomSheetFragment.Dependencies> {
  public fun interface Factory {
    public fun provideWalletBottomSheetFragmentDagger_FeatureDependencyGraphComponent():
        WalletBottomSheetFragmentDagger_FeatureDependencyGraphComponent
  }
}
