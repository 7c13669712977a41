/*
 * Dagger factory whose get delegates to the static provider method, so each call builds a new
 * ChangePhoneScreenFeatureProvider named with ChangePhonePresentation's fully qualified class
 * name. checkNotNull throws IllegalStateException if that name is null.
 */
package com.galrotro.android.changephone.di

import com.galrotro.android.changephone.presentation.ChangePhonePresentation
import com.galrotro.di.feature.ComposeFeatureProvider

import dagger.internal.Factory

public class ChangePhoneDagger_ChangePhoneScreen_ComposeFeatureDiscoveryModule_ProvideChangePhoneScreenFeatureProviderFactory : Factory<ComposeFeatureProvider<*, *, *>> {
  override public fun get(): ComposeFeatureProvider<*, *, *> = provideChangePhoneScreenFeatureProvider()

  public companion object {
    @JvmStatic
    public fun provideChangePhoneScreenFeatureProvider(): ChangePhoneScreenFeatureProvider =
      ChangePhoneScreenFeatureProvider(checkNotNull(ChangePhonePresentation::class.qualifiedName))
  }
}
