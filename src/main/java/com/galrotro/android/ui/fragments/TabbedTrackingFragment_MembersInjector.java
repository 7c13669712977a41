package com.galrotro.android.ui.fragments;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Members injector for TabbedTrackingFragment, typed through Dagger's MembersInjector interface.
 */
@DaggerGenerated
@QualifierMetadata
public final class TabbedTrackingFragment_MembersInjector implements MembersInjector<TabbedTrackingFragment> {
}
