/*
 * An empty module contributed to the Any scope; its body declares no bindings.
 */
package com.galrotro.listingdetail.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@ContributesTo(
    scope = Any::class,
)
@Module
class ListingDetailFragment_Module
