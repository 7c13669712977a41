/*
 * Declares the dependency graph component that supplies the two-factor verification fragment's
 * Dependencies, and a nested factory that returns this component.
 */
package com.galrotro.twofactor.di

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.twofactor.view.verification.TwoFactorVerificationFragment

interface TwoFactorVerificationFragmentDagger_FeatureDependencyGraphComponent :
  FeatureDependencyGraph<TwoFactorVerificationFragment.Dependencies> {

  interface Factory {
    fun provideTwoFactorVerificationFragmentDagger_FeatureDependencyGraphComponent(): TwoFactorVerificationFragmentDagger_FeatureDependencyGraphComponent
  }
}
