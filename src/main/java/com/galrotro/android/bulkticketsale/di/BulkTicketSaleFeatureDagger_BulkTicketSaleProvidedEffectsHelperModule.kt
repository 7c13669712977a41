/*
 * Declares a Dagger module that Anvil contributes to FeatureScope; its class body is empty, so it
 * declares no bindings itself.
 */
package com.galrotro.android.bulkticketsale.di

import com.galrotro.anvil.feature.FeatureScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@ContributesTo(scope = FeatureScope::class)
@Module
public class BulkTicketSaleFeatureDagger_BulkTicketSaleProvidedEffectsHelperModule
