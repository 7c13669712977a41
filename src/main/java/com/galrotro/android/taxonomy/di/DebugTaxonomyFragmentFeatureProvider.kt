/*
 * Exposes the debug taxonomy fragment as a named feature, in two steps: provideComponent asks a
 * component provider for a new subcomponent, then provideFragment reads the fragment from it. The
 * component therefore has to exist before the fragment can be fetched.
 */
package com.galrotro.android.taxonomy.di

import com.galrotro.android.taxonomy.view.DebugTaxonomyFragment
import com.galrotro.di.feature.FragmentFeatureProvider

class DebugTaxonomyFragmentFeatureProvider(
    override val name: String,
) : FragmentFeatureProvider<DebugTaxonomyFragment, DebugTaxonomyFragment_Component, DebugTaxonomyFragment_ComponentProvider> {
    override val provideFragment: (DebugTaxonomyFragment_Component) -> DebugTaxonomyFragment = { component ->
        component.fragment
    }
    override val provideComponent: (DebugTaxonomyFragment_ComponentProvider) -> DebugTaxonomyFragment_Component = { provider ->
        provider.provideDebugTaxonomyFragment_Component()
    }
}
