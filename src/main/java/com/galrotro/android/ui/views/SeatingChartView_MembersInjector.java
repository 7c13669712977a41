package com.galrotro.android.ui.views;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector that fills injected fields on SeatingChartView after construction.
 */
@DaggerGenerated
@QualifierMetadata
public final class SeatingChartView_MembersInjector implements MembersInjector<SeatingChartView> {}
