/*
 * Public empty Dagger module contributed through Anvil to the FeatureCoroutineScopeMarker scope.
 */
package com.galrotro.listingdetail.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@Module
@ContributesTo(FeatureCoroutineScopeMarker::class)
public class ListingDetailFragment_FragmentFeatureProviderModule
