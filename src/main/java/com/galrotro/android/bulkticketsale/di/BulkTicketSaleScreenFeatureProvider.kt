/*
 * Connects the bulk ticket sale screen to the Compose feature system. ComposeFeatureProvider's
 * three type arguments fix what the screen receives and where it comes from. The first is the
 * PresentationDependencies pairing the Oolong runtime helper with BulkTicketSaleProvidedEffects.
 * The second is the feature component type, and the third is the provider interface that yields
 * that component. The name comes from the caller; the discovery module's factory passes
 * BulkTicketSalePresentation's qualified class name. Changing any type argument means changing the
 * matching factory and provider interface too.
 */
package com.galrotro.android.bulkticketsale.di

import android.os.Parcelable
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleProvidedEffects
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleProps
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.di.feature.ComposeFeatureProvider
import com.galrotro.oolong.android.OolongRuntimeHelper

/**
 * Compose feature provider for the bulk ticket sale screen, resolving its feature component from the component provider.
 */
class BulkTicketSaleScreenFeatureProvider(
  override val name: String,
) : ComposeFeatureProvider<PresentationDependencies<OolongRuntimeHelper<BulkTicketSaleMessage, BulkTicketSaleModel, BulkTicketSaleProps, Parcelable>, BulkTicketSaleProvidedEffects>, BulkTicketSaleFeatureDagger_ProvideBulkTicketSaleScreen_FeatureComponent, BulkTicketSaleFeatureDagger_ProvideBulkTicketSaleScreen_FeatureComponentProvider> {

  /**
   * Each invocation calls the provider interface's accessor; whether that yields a fresh or shared
   * component depends on how the accessor is bound.
   */
  override val provideComponent: (BulkTicketSaleFeatureDagger_ProvideBulkTicketSaleScreen_FeatureComponentProvider) -> BulkTicketSaleFeatureDagger_ProvideBulkTicketSaleScreen_FeatureComponent =
    { it.provideBulkTicketSaleFeatureDagger_ProvideBulkTicketSaleScreen_FeatureComponent() }
}
