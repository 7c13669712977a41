package com.galrotro.android.dayofevent.ui.view.shared;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Members injector for the parallax background view; it injects no members.
 */
@DaggerGenerated
@QualifierMetadata
public final class EventTicketsImageBackgroundCustomTicketsParallaxView_MembersInjector implements MembersInjector<EventTicketsImageBackgroundCustomTicketsParallaxView> {
    @Override
    public void injectMembers(EventTicketsImageBackgroundCustomTicketsParallaxView instance) {
    }
}
