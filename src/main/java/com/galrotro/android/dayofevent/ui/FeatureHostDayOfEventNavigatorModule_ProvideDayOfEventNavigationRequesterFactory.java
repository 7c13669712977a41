/*
 * Implements Dagger's Factory contract for DayOfEventNavigationRequester, so that generated
 * component code can obtain that type by calling get() on this class.
 */
package com.galrotro.android.dayofevent.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class FeatureHostDayOfEventNavigatorModule_ProvideDayOfEventNavigationRequesterFactory implements Factory<DayOfEventNavigationRequester> {
  @Override
  public DayOfEventNavigationRequester get() {
    throw null;
  }
}
