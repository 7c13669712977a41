/*
 * Wraps the module's provider function as a Dagger Factory. get() and the static companion
 * function both return the module's result, so each call yields a new provider object.
 */
package com.galrotro.third_party_deeplink_resolver.feature.di

import com.galrotro.di.feature.FragmentFeatureProvider

import dagger.internal.Factory

@Suppress("RedundantVisibilityModifier")
public class ThirdPartyDeeplinkResolverFragment_FragmentFeatureProviderModule_ProvideThirdPartyDeeplinkResolverFragmentProviderFactory : Factory<FragmentFeatureProvider<*, *, *>> {
  override public fun get(): FragmentFeatureProvider<*, *, *> =
      provideThirdPartyDeeplinkResolverFragmentProvider()

  public companion object {
    // JvmStatic lets Java callers reach this as a static method on the factory class.
    @JvmStatic
    public fun provideThirdPartyDeeplinkResolverFragmentProvider():
        FragmentFeatureProvider<*, *, *> =
        ThirdPartyDeeplinkResolverFragment_FragmentFeatureProviderModule.provideThirdPartyDeeplinkResolverFragmentProvider()
  }
}
