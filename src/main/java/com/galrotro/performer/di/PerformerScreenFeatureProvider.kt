/*
 * Describes the performer screen to the Compose feature machinery. It fixes the dependency type as
 * PresentationDependencies, which combines the screen's OolongRuntimeHelper with
 * PerformerProvidedEffects. It names the feature component and says how to obtain that component
 * from the AppScope-contributed provider interface. The name comes from the caller, and the
 * discovery factory passes PerformerPresentation's class name.
 */
package com.galrotro.performer.di

import android.os.Parcelable

import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.di.feature.ComposeFeatureProvider
import com.galrotro.domain.common.presentation.GalroTroApiFailureProps
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.performer.presentation.effect.PerformerProvidedEffects
import com.galrotro.performer.presentation.logic.PerformerMessage
import com.galrotro.performer.presentation.logic.PerformerModel
import com.galrotro.performer.presentation.props.PerformerScreen
import com.galrotro.presentation.props.AsyncProps
import com.galrotro.presentation.props.RetriableProps

public class PerformerScreenFeatureProvider(
  override val name: String
) : ComposeFeatureProvider<PresentationDependencies<OolongRuntimeHelper<PerformerMessage, PerformerModel, AsyncProps<PerformerScreen, RetriableProps<GalroTroApiFailureProps>>, Parcelable>, PerformerProvidedEffects>, PerformerDagger_PerformerScreen_FeatureComponent, PerformerDagger_PerformerScreen_FeatureComponentProvider> {
  /**
   * Unlike the fragment provider, there is no second lambda here, only this one. Every call asks
   * the provider interface for the component again and caches nothing.
   */
  override val provideComponent:
    (PerformerDagger_PerformerScreen_FeatureComponentProvider) -> PerformerDagger_PerformerScreen_FeatureComponent
    =
      { it: PerformerDagger_PerformerScreen_FeatureComponentProvider ->
        it.providePerformerDagger_PerformerScreen_FeatureComponent()
      }
}
