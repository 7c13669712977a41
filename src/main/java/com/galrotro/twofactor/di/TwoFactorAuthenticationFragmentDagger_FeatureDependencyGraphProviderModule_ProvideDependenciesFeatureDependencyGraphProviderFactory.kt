/*
 * Declares a Dagger Factory whose type is the fragment's Dependencies graph provider. Its
 * companion object is empty, so it has no static create or provide helper.
 */
package com.galrotro.twofactor.di

import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.twofactor.view.authentication.TwoFactorAuthenticationFragment
import dagger.internal.Factory

public class TwoFactorAuthenticationFragmentDagger_FeatureDependencyGraphProviderModule_ProvideDependenciesFeatureDependencyGraphProviderFactory :
    Factory<FeatureDependencyGraphProvider<TwoFactorAuthenticationFragment.Dependencies>> {
  override fun get(): FeatureDependencyGraphProvider<TwoFactorAuthenticationFragment.Dependencies> {
    TODO("Replace this with your root dagger component implementation class")
  }

  public companion object
}
