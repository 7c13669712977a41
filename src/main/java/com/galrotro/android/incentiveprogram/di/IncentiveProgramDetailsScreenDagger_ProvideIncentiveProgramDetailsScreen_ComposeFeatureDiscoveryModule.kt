/*
 * Registers the details screen as a Compose feature. Each invoke returns a new
 * ComposeFeatureProvider. Its type arguments link runtime-only dependencies, which carry an
 * OolongRuntimeHelper over the screen's message, model and props types, to the screen's
 * FeatureComponent and its Factory. Only the name and provideComponent are overridden here.
 */
package com.galrotro.android.incentiveprogram.di

import com.galrotro.android.incentiveprogram.presentation.details.IncentiveProgramDetailsPresentation
import com.galrotro.di.feature.ComposeFeatureProvider
import dev.zacsweers.metro.Provider
import android.os.Parcelable
import com.galrotro.android.compose.view.core.PresentationRuntimeOnlyDependencies
import com.galrotro.android.incentiveprogram.presentation.details.IncentiveProgramDetailsMessage
import com.galrotro.android.incentiveprogram.presentation.details.IncentiveProgramDetailsModel
import com.galrotro.android.incentiveprogram.presentation.details.IncentiveProgramDetailsScreenProps
import com.galrotro.oolong.android.OolongRuntimeHelper

object IncentiveProgramDetailsScreenDagger_ProvideIncentiveProgramDetailsScreen_ComposeFeatureDiscoveryModule {

  @Deprecated("")
  object ProvideProvideIncentiveProgramDetailsScreenFeatureProviderMetroFactory : Provider<ComposeFeatureProvider<*, *, *>> {
    override operator fun invoke(): ComposeFeatureProvider<*, *, *> = object :
        ComposeFeatureProvider<PresentationRuntimeOnlyDependencies<OolongRuntimeHelper<IncentiveProgramDetailsMessage, IncentiveProgramDetailsModel, IncentiveProgramDetailsScreenProps, Parcelable>>, IncentiveProgramDetailsScreenDagger_ProvideIncentiveProgramDetailsScreen_FeatureComponent, IncentiveProgramDetailsScreenDagger_ProvideIncentiveProgramDetailsScreen_FeatureComponent.Factory>
        {
      // The key is the presentation class's qualified name, not a fragment or screen class, so
      // lookups by name must use IncentiveProgramDetailsPresentation.
      override val name: String = IncentiveProgramDetailsPresentation::class.qualifiedName!!

      // Asks the Factory for a component on every call.
      override val provideComponent: (IncentiveProgramDetailsScreenDagger_ProvideIncentiveProgramDetailsScreen_FeatureComponent.Factory) -> IncentiveProgramDetailsScreenDagger_ProvideIncentiveProgramDetailsScreen_FeatureComponent
      = { factory ->
        factory.provideIncentiveProgramDetailsScreenDagger_ProvideIncentiveProgramDetailsScreen_FeatureComponent()
      }
    }
  }
}
