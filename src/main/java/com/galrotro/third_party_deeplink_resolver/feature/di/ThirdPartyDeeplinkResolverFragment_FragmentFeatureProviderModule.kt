/*
 * Registers a FragmentFeatureProvider for ThirdPartyDeeplinkResolverFragment in a multibound map
 * keyed by the fragment class. The provider carries the fragment's qualified name and two lambdas.
 * provideComponent turns the component provider interface into the feature component, and
 * provideFragment reads the fragment out of that component. A caller therefore goes from provider
 * to component to fragment, in that order.
 */
package com.galrotro.third_party_deeplink_resolver.feature.di

import dev.zacsweers.metro.AppScope
import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.third_party_deeplink_resolver.view.ThirdPartyDeeplinkResolverFragment
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
@ContributesTo(AppScope::class)
object ThirdPartyDeeplinkResolverFragment_FragmentFeatureProviderModule {
    /**
     * Each call builds a new anonymous provider object, and Dagger rejects a second map binding
     * under the same class key.
     */
    @Provides
    @IntoMap
    @ClassKey(ThirdPartyDeeplinkResolverFragment::class)
    fun provideThirdPartyDeeplinkResolverFragmentProvider(): FragmentFeatureProvider<*, *, *> {
        // The provider is registered under the fragment's qualified class name
        val providerName = checkNotNull(ThirdPartyDeeplinkResolverFragment::class.qualifiedName)
        return object : FragmentFeatureProvider<
            ThirdPartyDeeplinkResolverFragment,
            ThirdPartyDeeplinkResolverFragmentDagger_ThirdPartyDeeplinkResolverFragment_FeatureComponent,
            ThirdPartyDeeplinkResolverFragmentDagger_ThirdPartyDeeplinkResolverFragment_FeatureComponentProvider,
            > {
            // Captured from the enclosing function, where checkNotNull throws
            // IllegalStateException if the class has no qualified name, as with local or anonymous
            // classes.
            override val name: String = providerName

            // Only reads the component's fragment property and never creates the component, so
            // provideComponent has to run first.
            override val provideFragment:
                (ThirdPartyDeeplinkResolverFragmentDagger_ThirdPartyDeeplinkResolverFragment_FeatureComponent) -> ThirdPartyDeeplinkResolverFragment =
                { component -> component.fragment }

            override val provideComponent:
                (ThirdPartyDeeplinkResolverFragmentDagger_ThirdPartyDeeplinkResolverFragment_FeatureComponentProvider) -> ThirdPartyDeeplinkResolverFragmentDagger_ThirdPartyDeeplinkResolverFragment_FeatureComponent =
                { provider ->
                    provider.provideThirdPartyDeeplinkResolverFragmentDagger_ThirdPartyDeeplinkResolverFragment_FeatureComponent()
                }
        }
    }
}
