/*
 * Defines a feature-scoped Anvil subcomponent that merges everything contributed under the
 * ListingDetailFragment scope and exposes the fragment built from it.
 */
package com.galrotro.listingdetail.di

import com.galrotro.anvil.feature.FeatureScope
import com.galrotro.listingdetail.view.ListingDetailFragment
import com.squareup.anvil.annotations.MergeSubcomponent

@FeatureScope
@MergeSubcomponent(
    scope = ListingDetailFragment::class,
)
interface ListingDetailFragment_Component {
    val fragment: ListingDetailFragment
}
