package com.galrotro.android.ui.activities;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger MembersInjector for TabbedTrackingActivity, with no qualifier metadata recorded.
 */
@DaggerGenerated
@QualifierMetadata
public final class TabbedTrackingActivity_MembersInjector implements MembersInjector<TabbedTrackingActivity> {
}
