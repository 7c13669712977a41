/*
 * Dagger Factory typed to a FeatureDependencyGraphProvider of UserEditFragment.Dependencies, the
 * same type UserEditFragmentFeatureDependencyGraphProvider implements; its companion object
 * declares nothing.
 */
package com.galrotro.android.account.di

import com.galrotro.android.account.view.useredit.UserEditFragment
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import dagger.internal.Factory

/**
 * Silences Kotlin warnings about internal declarations used from Kotlin and Java.
 */
@Suppress(
  "KotlinInternal",
  "KotlinInternalInJava",
)
public class UserEditFragmentDagger_FeatureDependencyGraphProviderModule_ProvideDependenciesFeatureDependencyGraphProviderFactory :
    Factory<FeatureDependencyGraphProvider<UserEditFragment.Dependencies>> {
  override fun `get`(): FeatureDependencyGraphProvider<UserEditFragment.Dependencies> {
    throw NullPointerException()
  }

  public companion object
}
