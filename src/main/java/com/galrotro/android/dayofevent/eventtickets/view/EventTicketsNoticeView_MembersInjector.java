package com.galrotro.android.dayofevent.eventtickets.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Implements MembersInjector for the notice view without declaring any members.
 */
@QualifierMetadata
@DaggerGenerated
public final class EventTicketsNoticeView_MembersInjector implements MembersInjector<EventTicketsNoticeView> {
}
