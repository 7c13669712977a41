/*
 * Component interface exposing the ListingDetailFragment instance as a property, with a nested
 * Factory whose single method returns the component.
 */
package com.galrotro.listingdetail.di

import com.galrotro.listingdetail.view.ListingDetailFragment

public interface ListingDetailFragmentDagger_ListingDetailFragment_FeatureComponent {
    public val fragment: ListingDetailFragment

    interface Factory {
        fun provideListingDetailFragmentDagger_ListingDetailFragment_FeatureComponent(): ListingDetailFragmentDagger_ListingDetailFragment_FeatureComponent
    }
}
