/*
 * Declares a Dagger factory whose type promises the FeatureDependencyGraphProvider for
 * ChangePasswordFragment.Dependencies. It takes no constructor arguments, and its companion object
 * declares no members.
 */
package com.galrotro.android.account.di

import com.galrotro.android.account.view.changepassword.ChangePasswordFragment
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import dagger.internal.Factory

public class ChangePasswordFragmentDagger_FeatureDependencyGraphProviderModule_ProvideDependenciesFeatureDependencyGraphProviderFactory :
    Factory<FeatureDependencyGraphProvider<ChangePasswordFragment.Dependencies>> {
  override fun get(): FeatureDependencyGraphProvider<ChangePasswordFragment.Dependencies> {
    throw NullPointerException()
  }

  public companion object
}
