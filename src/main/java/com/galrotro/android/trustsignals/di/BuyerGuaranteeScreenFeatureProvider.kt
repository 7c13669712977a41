/*
 * Builds the buyer guarantee screen's compose feature provider, tying its presentation
 * dependencies to its feature component and to the provider interface that creates that component.
 * The discovery factory passes name in as BuyerGuaranteePresentation's qualified class name.
 */
package com.galrotro.android.trustsignals.di

import android.os.Parcelable

import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.android.trustsignals.presentation.BuyerGuaranteeMessage
import com.galrotro.android.trustsignals.presentation.BuyerGuaranteeModel
import com.galrotro.android.trustsignals.presentation.BuyerGuaranteeProps
import com.galrotro.android.trustsignals.presentation.BuyerGuaranteeProvidedEffects
import com.galrotro.di.feature.ComposeFeatureProvider
import com.galrotro.oolong.android.OolongRuntimeHelper

public class BuyerGuaranteeScreenFeatureProvider(
  override val name: String
) : ComposeFeatureProvider<PresentationDependencies<OolongRuntimeHelper<BuyerGuaranteeMessage,
    BuyerGuaranteeModel, BuyerGuaranteeProps, Parcelable>, BuyerGuaranteeProvidedEffects>,
    TrustSignalsDagger_BuyerGuaranteeScreen_FeatureComponent,
    TrustSignalsDagger_BuyerGuaranteeScreen_FeatureComponentProvider> {
  /**
   * The lambda calls the provider's single method, so a component is produced only when the lambda
   * is invoked with a provider.
   */
  public override val provideComponent: (TrustSignalsDagger_BuyerGuaranteeScreen_FeatureComponentProvider) ->
      TrustSignalsDagger_BuyerGuaranteeScreen_FeatureComponent = { provider ->
    provider.provideTrustSignalsDagger_BuyerGuaranteeScreen_FeatureComponent()
  }
}
