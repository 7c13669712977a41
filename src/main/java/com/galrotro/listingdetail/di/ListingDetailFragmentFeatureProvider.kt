/*
 * Adapts the listing detail fragment to the generic FragmentFeatureProvider contract through two
 * function references: one gets the fragment subcomponent from a component provider, and the other
 * takes the fragment out of that subcomponent.
 */
package com.galrotro.listingdetail.di

import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.listingdetail.view.ListingDetailFragment

class ListingDetailFragmentFeatureProvider(override val name: String) : FragmentFeatureProvider<ListingDetailFragment, ListingDetailFragment_Component, ListingDetailFragment_ComponentProvider> {
    override val provideFragment: (ListingDetailFragment_Component) -> ListingDetailFragment = ListingDetailFragment_Component::fragment

    /**
     * Callers apply this one first, because provideFragment needs the subcomponent it returns.
     */
    override val provideComponent: (ListingDetailFragment_ComponentProvider) -> ListingDetailFragment_Component = ListingDetailFragment_ComponentProvider::provideListingDetailFragment_Component
}
