/*
 * Contributed to the ListingDetailFragment scope, the same scope the fragment subcomponent merges;
 * the class body declares nothing.
 */
package com.galrotro.listingdetail.di

import com.galrotro.listingdetail.view.ListingDetailFragment
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@ContributesTo(
    scope = ListingDetailFragment::class,
)
@Module
class ListingDetailOolongRuntimeHelper_Module
