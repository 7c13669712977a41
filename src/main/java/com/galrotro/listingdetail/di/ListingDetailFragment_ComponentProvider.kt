/*
 * Contributed to the Any scope, so components merged for Any gain a factory method for the
 * fragment subcomponent.
 */
package com.galrotro.listingdetail.di

import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(Any::class)
interface ListingDetailFragment_ComponentProvider {
    fun provideListingDetailFragment_Component(): ListingDetailFragment_Component
}
