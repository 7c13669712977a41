/*
 * Provider that builds the fragment feature provider for AccountCreditsFragment, keyed by the
 * fragment's qualified class name.
 */
package com.galrotro.android.accountcredits.di

import com.galrotro.android.accountcredits.view.AccountCreditsFragment
import dev.zacsweers.metro.Provider

@Deprecated("")
public object `AccountCreditsFragment_FragmentFeatureProviderModule$ProvideAccountCreditsFragmentProviderMetroFactory` :
    Provider<`AccountCreditsFragment_FragmentFeatureProviderModule$provideAccountCreditsFragmentProvider$$inlined$create$default$1`> {
  /**
   * Each call creates a new provider; provideComponent asks the component Factory for a component
   * and provideFragment reads its fragment, so they must be applied in that order. qualifiedName
   * is null only for local or anonymous classes, so the !! holds here.
   */
  override fun invoke():
      `AccountCreditsFragment_FragmentFeatureProviderModule$provideAccountCreditsFragmentProvider$$inlined$create$default$1` =
      `AccountCreditsFragment_FragmentFeatureProviderModule$provideAccountCreditsFragmentProvider$$inlined$create$default$1`(
          name = AccountCreditsFragment::class.qualifiedName!!,
          provideFragment = { component -> component.fragment },
          provideComponent = { factory ->
            factory.provideAccountCreditsFragmentDagger_AccountCreditsFragment_FeatureComponent()
          },
      )
}
