/*
 * Exposes the change-email ComposeFeatureProvider as a Dagger Factory whose get() delegates to a
 * JVM-static companion function.
 */
package com.galrotro.android.account.di

import com.galrotro.android.account.presentation.changeemail.ChangeEmailPresentation
import com.galrotro.di.feature.ComposeFeatureProvider

import dagger.internal.Factory

public class AccountDagger_ChangeEmailScreen_ComposeFeatureDiscoveryModule_ProvideChangeEmailScreenFeatureProviderFactory :
    Factory<ComposeFeatureProvider<*, *, *>> {
  override fun get(): ComposeFeatureProvider<*, *, *> =
      provideChangeEmailScreenFeatureProvider()

  public companion object {
    // Builds a new provider on every call, named by a fully qualified class name, here
    // com.galrotro.android.account.presentation.changeemail.ChangeEmailPresentation.
    @JvmName("provideChangeEmailScreenFeatureProvider")
    @JvmStatic
    public fun provideChangeEmailScreenFeatureProvider():
        AccountDagger_ChangeEmailScreen_ComposeFeatureProvider =
        AccountDagger_ChangeEmailScreen_ComposeFeatureProvider(ChangeEmailPresentation::class.qualifiedName!!)
  }
}
