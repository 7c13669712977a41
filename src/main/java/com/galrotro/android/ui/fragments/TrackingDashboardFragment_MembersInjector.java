package com.galrotro.android.ui.fragments;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Members injector for TrackingDashboardFragment, typed through Dagger's MembersInjector
 * interface.
 */
@DaggerGenerated
@QualifierMetadata
public final class TrackingDashboardFragment_MembersInjector implements MembersInjector<TrackingDashboardFragment> {
}
