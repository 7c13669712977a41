/*
 * Adapts the browse fragment to the generic feature-provider contract: callers first apply
 * provideComponent to a component provider, then provideFragment to the resulting component. The
 * name identifies this provider.
 */
package com.galrotro.android.browse.di

import com.galrotro.android.browse.view.BrowseFragment
import com.galrotro.di.feature.FragmentFeatureProvider

class BrowseFragmentFeatureProvider(
    name: String
) : FragmentFeatureProvider<
        BrowseFragment,
        BrowseFragmentDagger_BrowseFragment_FeatureComponent,
        BrowseFragmentDagger_BrowseFragment_FeatureComponentProvider
        > {

    override val name: String = name

    override val provideFragment: ((BrowseFragmentDagger_BrowseFragment_FeatureComponent) -> BrowseFragment) = { component -> component.fragment }
    // Delegates to the provider's generated method; this lambda does not cache the component.
    override val provideComponent: ((BrowseFragmentDagger_BrowseFragment_FeatureComponentProvider) -> BrowseFragmentDagger_BrowseFragment_FeatureComponent) = { provider -> provider.provideBrowseFragmentDagger_BrowseFragment_FeatureComponent() }
}
