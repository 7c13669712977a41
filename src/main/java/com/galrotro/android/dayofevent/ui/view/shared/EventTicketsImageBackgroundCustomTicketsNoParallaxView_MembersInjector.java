package com.galrotro.android.dayofevent.ui.view.shared;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Members injector for the no-parallax background view; it has no members to inject.
 */
@DaggerGenerated
@QualifierMetadata
public final class EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector implements MembersInjector<EventTicketsImageBackgroundCustomTicketsNoParallaxView> {
  @Override
  public void injectMembers(EventTicketsImageBackgroundCustomTicketsNoParallaxView instance) {
  }
}
