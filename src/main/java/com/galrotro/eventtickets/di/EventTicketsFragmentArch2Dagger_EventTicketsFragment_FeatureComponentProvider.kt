/*
 * Anvil merges this interface into the ApplicationScope component.
 * ProvideEventTicketsComponentLambda calls its accessor to obtain the EventTicketsFragment feature
 * component.
 */
package com.galrotro.eventtickets.di

import com.galrotro.android.di.application.ApplicationScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(ApplicationScope::class)
public interface EventTicketsFragmentArch2Dagger_EventTicketsFragment_FeatureComponentProvider {
  public fun provideEventTicketsFragmentArch2Dagger_EventTicketsFragment_FeatureComponent():
      EventTicketsFragmentArch2Dagger_EventTicketsFragment_FeatureComponent
}
