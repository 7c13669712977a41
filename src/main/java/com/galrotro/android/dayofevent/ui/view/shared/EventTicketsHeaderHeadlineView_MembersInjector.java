package com.galrotro.android.dayofevent.ui.view.shared;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Members injector for EventTicketsHeaderHeadlineView that declares no static injection methods of
 * its own.
 */
@DaggerGenerated
@QualifierMetadata
public final class EventTicketsHeaderHeadlineView_MembersInjector implements MembersInjector<EventTicketsHeaderHeadlineView> {
  @Override
  public void injectMembers(EventTicketsHeaderHeadlineView instance) {
  }
}
