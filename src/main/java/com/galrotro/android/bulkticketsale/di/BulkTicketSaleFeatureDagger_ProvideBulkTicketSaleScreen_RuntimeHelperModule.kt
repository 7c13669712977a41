/*
 * Declares a Dagger module that Anvil contributes to FeatureScope, for the screen's runtime
 * helper; its class body is empty and declares no bindings itself.
 */
package com.galrotro.android.bulkticketsale.di

import com.galrotro.anvil.feature.FeatureScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@ContributesTo(scope = FeatureScope::class)
@Module
public class BulkTicketSaleFeatureDagger_ProvideBulkTicketSaleScreen_RuntimeHelperModule
