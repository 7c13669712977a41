package com.galrotro.android.ui.fragments;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Members injector for TabbedEventsFragment, typed through Dagger's MembersInjector interface.
 */
@DaggerGenerated
@QualifierMetadata
public final class TabbedEventsFragment_MembersInjector implements MembersInjector<TabbedEventsFragment> {
}
