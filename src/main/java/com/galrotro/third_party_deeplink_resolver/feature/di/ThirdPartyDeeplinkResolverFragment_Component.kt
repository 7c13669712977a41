/*
 * Declares a FeatureScope Dagger subcomponent built with ThirdPartyDeeplinkResolverFragment_Module
 * and open to Anvil merges.
 */
package com.galrotro.third_party_deeplink_resolver.feature.di

import com.galrotro.anvil.feature.FeatureScope
import com.galrotro.third_party_deeplink_resolver.view.ThirdPartyDeeplinkResolverFragment
import com.squareup.anvil.annotations.MergeSubcomponent
import dagger.Subcomponent

@Subcomponent(modules = [ThirdPartyDeeplinkResolverFragment_Module::class])
@FeatureScope
@MergeSubcomponent(scope = FeatureScope::class)
public interface ThirdPartyDeeplinkResolverFragment_Component {
    /**
     * provideFragment reads this property, so renaming it breaks that lambda.
     */
    public val fragment: ThirdPartyDeeplinkResolverFragment
}
