package com.galrotro.android.ui.views;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for EventListEventItemView; declares no injection methods here.
 */
@DaggerGenerated
@QualifierMetadata
public final class EventListEventItemView_MembersInjector implements MembersInjector<EventListEventItemView> {
}
