/*
 * Exposes the change-password ComposeFeatureProvider as a Dagger Factory; get() just calls a
 * JVM-static companion function that Java code can also call by that name.
 */
package com.galrotro.android.account.di

import com.galrotro.android.account.presentation.changepassword.ChangePasswordPresentation
import com.galrotro.di.feature.ComposeFeatureProvider

import dagger.internal.Factory

public class AccountDagger_ChangePasswordScreen_ComposeFeatureDiscoveryModule_ProvideChangePasswordScreenFeatureProviderFactory
    : Factory<ComposeFeatureProvider<*, *, *>> {
  override fun get(): ComposeFeatureProvider<*, *, *> =
      provideChangePasswordScreenFeatureProvider()

  public companion object {
    // Builds a new provider on every call, named by a fully qualified class name, for example
    // com.galrotro.android.account.presentation.changepassword.ChangePasswordPresentation.
    @JvmName("provideChangePasswordScreenFeatureProvider")
    @JvmStatic
    public fun provideChangePasswordScreenFeatureProvider():
        AccountDagger_ChangePasswordScreen_ComposeFeatureProvider =
        AccountDagger_ChangePasswordScreen_ComposeFeatureProvider(ChangePasswordPresentation::class.qualifiedName!!)
  }
}
