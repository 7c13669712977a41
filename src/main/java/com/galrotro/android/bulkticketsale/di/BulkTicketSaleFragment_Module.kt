/*
 * An empty Dagger module that Anvil adds to FeatureScope components; it declares no bindings.
 */
package com.galrotro.android.bulkticketsale.di

import com.galrotro.anvil.feature.FeatureScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@ContributesTo(FeatureScope::class)
@Module
public class BulkTicketSaleFragment_Module
