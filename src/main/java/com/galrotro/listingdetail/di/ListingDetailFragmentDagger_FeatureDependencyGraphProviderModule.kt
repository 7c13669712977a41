/*
 * Empty Dagger module contributed by Anvil to the Any scope.
 */
package com.galrotro.listingdetail.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@ContributesTo(Any::class)
@Module
class ListingDetailFragmentDagger_FeatureDependencyGraphProviderModule
