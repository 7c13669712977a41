/*
 * Declares an empty Dagger module contributed to FeatureScope; its name prefixes the two API
 * factory classes in this package.
 */
package com.galrotro.android.bulkticketsale.listing.di

import com.galrotro.anvil.feature.FeatureScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@Module
@ContributesTo(FeatureScope::class)
class BulkTicketSaleListingModule
