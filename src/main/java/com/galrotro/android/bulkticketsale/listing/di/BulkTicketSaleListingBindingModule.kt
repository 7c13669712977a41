/*
 * Declares an empty abstract Dagger module that Anvil contributes to components merged for
 * FeatureScope.
 */
package com.galrotro.android.bulkticketsale.listing.di

import com.galrotro.anvil.feature.FeatureScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@ContributesTo(FeatureScope::class)
@Module
abstract class BulkTicketSaleListingBindingModule
