package com.galrotro.android.ui.activities;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger MembersInjector for SeatingChartActivity, with no qualifier metadata recorded.
 */
@DaggerGenerated
@QualifierMetadata
public final class SeatingChartActivity_MembersInjector implements MembersInjector<SeatingChartActivity> {
}
