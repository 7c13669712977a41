/*
 * An empty Dagger module that Anvil includes in FeatureScope merged components; it declares no
 * bindings.
 */
package com.galrotro.android.bulkticketsale.di

import com.galrotro.anvil.feature.FeatureScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@ContributesTo(FeatureScope::class)
@Module
public class BulkTicketSaleFragmentDagger_FeatureDependencyGraphProviderModule
