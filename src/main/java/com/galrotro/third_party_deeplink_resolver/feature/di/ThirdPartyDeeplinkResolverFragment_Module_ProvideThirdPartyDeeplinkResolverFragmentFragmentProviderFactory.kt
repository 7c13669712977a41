/*
 * Implements Dagger's Factory for the resolver fragment's feature provider. get hands off to a
 * static companion function, which reads ThirdPartyDeeplinkResolverFragment's fully qualified JVM
 * class name and passes it in as the provider's key. It builds a new provider on each call.
 */
package com.galrotro.third_party_deeplink_resolver.feature.di

import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.third_party_deeplink_resolver.view.ThirdPartyDeeplinkResolverFragment
import dagger.internal.Factory

public class ThirdPartyDeeplinkResolverFragment_Module_ProvideThirdPartyDeeplinkResolverFragmentFragmentProviderFactory : Factory<FragmentFeatureProvider<*, *, *>> {
    public override fun get(): FragmentFeatureProvider<*, *, *> = provideThirdPartyDeeplinkResolverFragmentFragmentProvider()

    public companion object {
        // @JvmStatic exposes this function as a static method for Java callers.
        @JvmStatic
        public fun provideThirdPartyDeeplinkResolverFragmentFragmentProvider(): ThirdPartyDeeplinkResolverFragmentFragmentProvider {
            // For example,
            // "com.galrotro.third_party_deeplink_resolver.view.ThirdPartyDeeplinkResolverFragment";
            // renaming or moving the class changes this key.
            val name = ThirdPartyDeeplinkResolverFragment::class.java.getName()
            return ThirdPartyDeeplinkResolverFragmentFragmentProvider(name = name)
        }
    }
}
