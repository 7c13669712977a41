/*
 * An empty Dagger module that Anvil adds to FeatureScope components, with no bindings declared.
 */
package com.galrotro.android.bulkticketsale.di

import com.galrotro.anvil.feature.FeatureScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@ContributesTo(FeatureScope::class)
@Module
public class BulkTicketSaleOolongRuntimeHelper_Module
