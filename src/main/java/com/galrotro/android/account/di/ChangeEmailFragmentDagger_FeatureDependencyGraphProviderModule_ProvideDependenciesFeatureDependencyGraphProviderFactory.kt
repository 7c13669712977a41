/*
 * Declares a Dagger factory whose type promises the FeatureDependencyGraphProvider for
 * ChangeEmailFragment.Dependencies. It takes no constructor arguments, and its companion object
 * declares no members.
 */
package com.galrotro.android.account.di

import com.galrotro.android.account.view.changeemail.ChangeEmailFragment
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import dagger.internal.Factory

public class ChangeEmailFragmentDagger_FeatureDependencyGraphProviderModule_ProvideDependenciesFeatureDependencyGraphProviderFactory :
    Factory<FeatureDependencyGraphProvider<ChangeEmailFragment.Dependencies>> {
  override fun get(): FeatureDependencyGraphProvider<ChangeEmailFragment.Dependencies> {
    throw NullPointerException()
  }

  public companion object
}
