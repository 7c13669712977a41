/*
 * Packages, under a name, the two steps that build EventTicketsFragment. First, provideComponent
 * turns the ApplicationScope-contributed provider into the fragment's feature component. Then
 * provideFragment asks that component for the fragment, so the component step must run first. Both
 * steps are stateless singleton objects, so every instance shares the same functions and differs
 * only in name.
 */
package com.galrotro.eventtickets.di

import com.galrotro.di.feature.FragmentFeatureProvider
import com.galrotro.eventtickets.view.EventTicketsFragment

public class EventTicketsFragmentFeatureProvider(
  name: String
) : FragmentFeatureProvider<EventTicketsFragment,
      EventTicketsFragmentArch2Dagger_EventTicketsFragment_FeatureComponent,
      EventTicketsFragmentArch2Dagger_EventTicketsFragment_FeatureComponentProvider> {
  override val name: String = name

  override val provideFragment: (EventTicketsFragmentArch2Dagger_EventTicketsFragment_FeatureComponent) -> EventTicketsFragment =
      ProvideEventTicketsFragmentLambda

  override val provideComponent: (EventTicketsFragmentArch2Dagger_EventTicketsFragment_FeatureComponentProvider) -> EventTicketsFragmentArch2Dagger_EventTicketsFragment_FeatureComponent =
      ProvideEventTicketsComponentLambda
}
