/*
 * Declares an empty Dagger module contributed to FeatureScope. Its matching factory class builds
 * the fragment provider.
 */
package com.galrotro.android.bulkticketsale.listing.di

import com.galrotro.anvil.feature.FeatureScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@Module
@ContributesTo(
    scope = FeatureScope::class,
)
class BulkTicketSaleListingFragment_Module
