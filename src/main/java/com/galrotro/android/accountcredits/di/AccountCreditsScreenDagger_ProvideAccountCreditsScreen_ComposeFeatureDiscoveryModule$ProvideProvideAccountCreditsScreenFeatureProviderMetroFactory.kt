/*
 * Provider for the Compose feature provider of the account credits screen, keyed by
 * AccountCreditsPresentation's qualified class name rather than by a screen or fragment class.
 */
package com.galrotro.android.accountcredits.di

import com.galrotro.android.accountcredits.presentation.AccountCreditsPresentation
import dev.zacsweers.metro.Provider

@Deprecated("")
public object `AccountCreditsScreenDagger_ProvideAccountCreditsScreen_ComposeFeatureDiscoveryModule$ProvideProvideAccountCreditsScreenFeatureProviderMetroFactory` :
    Provider<`AccountCreditsScreenDagger_ProvideAccountCreditsScreen_ComposeFeatureDiscoveryModule$provideProvideAccountCreditsScreenFeatureProvider$$inlined$create$1`> {
  /**
   * Each call creates a new feature provider whose only lambda asks the screen component Factory
   * for a component; unlike the fragment provider, there is no lambda that extracts a fragment or
   * view.
   */
  override fun invoke():
      `AccountCreditsScreenDagger_ProvideAccountCreditsScreen_ComposeFeatureDiscoveryModule$provideProvideAccountCreditsScreenFeatureProvider$$inlined$create$1` =
      `AccountCreditsScreenDagger_ProvideAccountCreditsScreen_ComposeFeatureDiscoveryModule$provideProvideAccountCreditsScreenFeatureProvider$$inlined$create$1`(
          name = AccountCreditsPresentation::class.qualifiedName!!,
          provideComponent = { factory ->
            factory.provideAccountCreditsScreenDagger_ProvideAccountCreditsScreen_FeatureComponent()
          },
      )
}
