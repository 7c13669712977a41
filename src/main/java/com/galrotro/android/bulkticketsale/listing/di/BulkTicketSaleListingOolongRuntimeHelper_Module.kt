/*
 * Declares an empty Dagger module contributed to FeatureScope, with an explicit no-argument
 * primary constructor.
 */
package com.galrotro.android.bulkticketsale.listing.di

import com.galrotro.anvil.feature.FeatureScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@Module
@ContributesTo(FeatureScope::class)
class BulkTicketSaleListingOolongRuntimeHelper_Module()
