/*
 * Names the EventTickets Compose screen and says how to obtain its feature component. The first
 * type argument pairs the OolongRuntimeHelper for this screen's Message, Model, Props and
 * SavedInstanceState with EventTicketsProvidedEffects as the presentation's dependencies. Only the
 * component step is defined here: provideComponent maps the ApplicationScope-contributed provider
 * to the screen's feature component through a shared singleton, so every instance differs only in
 * name.
 */
package com.galrotro.eventtickets.di

import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.di.feature.ComposeFeatureProvider
import com.galrotro.eventtickets.presentation.EventTicketsPresentation
import com.galrotro.eventtickets.presentation.effects.EventTicketsProvidedEffects
import com.galrotro.eventtickets.view.EventTicketsFragment
import com.galrotro.oolong.android.OolongRuntimeHelper

public class EventTicketsProvideScreenFeatureProvider(
  name: String
) : ComposeFeatureProvider<PresentationDependencies<OolongRuntimeHelper<EventTicketsPresentation.Message, EventTicketsPresentation.Model, EventTicketsPresentation.Props, EventTicketsFragment.SavedInstanceState>, EventTicketsProvidedEffects>, EventTicketsFeatureDagger_ProvideScreen_FeatureComponent, EventTicketsFeatureDagger_ProvideScreen_FeatureComponentProvider> {
  override val name: String = name

  override val provideComponent: (EventTicketsFeatureDagger_ProvideScreen_FeatureComponentProvider) -> EventTicketsFeatureDagger_ProvideScreen_FeatureComponent =
      ProvideScreenComponentLambda
}
