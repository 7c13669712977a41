/*
 * Declares a FeatureScope Dagger subcomponent built from CyneTorDeeplinkFragment_Module, which
 * Anvil also merges into.
 */
package com.galrotro.third_party_deeplink_resolver.feature.di

import com.galrotro.anvil.feature.FeatureScope
import com.galrotro.third_party_deeplink_resolver.view.CyneTorDeeplinkFragment
import com.squareup.anvil.annotations.MergeSubcomponent
import dagger.Subcomponent

@Subcomponent(modules = [CyneTorDeeplinkFragment_Module::class])
@FeatureScope
@MergeSubcomponent(scope = FeatureScope::class)
public interface CyneTorDeeplinkFragment_Component {
    /**
     * Dagger supplies the fragment here; provideFragment calls this getter.
     */
    public fun getFragment(): CyneTorDeeplinkFragment
}
