/*
 * Describes how to reach a VenueFragment in two steps: provideComponent turns a component provider
 * into the fragment's feature component, and provideFragment turns that component into the
 * fragment.
 */
package com.galrotro.android.venue.di

import com.galrotro.android.venue.view.fragment.VenueFragment
import com.galrotro.di.feature.FragmentFeatureProvider

class VenueFragmentFeatureProvider(override val name: String) : FragmentFeatureProvider<VenueFragment, VenueFragmentDagger_VenueFragment_FeatureComponent, VenueFragmentDagger_VenueFragment_FeatureComponentProvider> {
    /**
     * Unbound method reference, so the caller passes the component and getFragment is called on
     * that component.
     */
    override val provideFragment: (VenueFragmentDagger_VenueFragment_FeatureComponent) -> VenueFragment = VenueFragmentDagger_VenueFragment_FeatureComponent::getFragment

    override val provideComponent: (VenueFragmentDagger_VenueFragment_FeatureComponentProvider) -> VenueFragmentDagger_VenueFragment_FeatureComponent = VenueFragmentDagger_VenueFragment_FeatureComponentProvider::provideVenueFragmentDagger_VenueFragment_FeatureComponent
}
