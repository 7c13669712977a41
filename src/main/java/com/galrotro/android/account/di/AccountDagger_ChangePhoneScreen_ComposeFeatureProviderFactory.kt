/*
 * Exposes the change-phone ComposeFeatureProvider as a Dagger Factory whose get() delegates to a
 * JVM-static companion function.
 */
package com.galrotro.android.account.di

import com.galrotro.android.account.presentation.changephone.ChangePhonePresentation
import com.galrotro.di.feature.ComposeFeatureProvider

import dagger.internal.Factory

public class AccountDagger_ChangePhoneScreen_ComposeFeatureDiscoveryModule_ProvideChangePhoneScreenFeatureProviderFactory
    : Factory<ComposeFeatureProvider<*, *, *>> {
  override fun get(): ComposeFeatureProvider<*, *, *> =
      provideChangePhoneScreenFeatureProvider()

  public companion object {
    // Builds a new provider on every call, named by a fully qualified class name, here
    // com.galrotro.android.account.presentation.changephone.ChangePhonePresentation.
    @JvmName("provideChangePhoneScreenFeatureProvider")
    @JvmStatic
    public fun provideChangePhoneScreenFeatureProvider():
        AccountDagger_ChangePhoneScreen_ComposeFeatureProvider =
        AccountDagger_ChangePhoneScreen_ComposeFeatureProvider(ChangePhonePresentation::class.qualifiedName!!)
  }
}
