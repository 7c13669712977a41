/*
 * Anvil merges this interface into the ApplicationScope component, which then exposes an accessor
 * for the EventTickets screen feature component.
 */
package com.galrotro.eventtickets.di

import com.galrotro.android.di.application.ApplicationScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(ApplicationScope::class)
public interface EventTicketsFeatureDagger_ProvideScreen_FeatureComponentProvider {
  public fun provideEventTicketsFeatureDagger_ProvideScreen_FeatureComponent():
      EventTicketsFeatureDagger_ProvideScreen_FeatureComponent
}
