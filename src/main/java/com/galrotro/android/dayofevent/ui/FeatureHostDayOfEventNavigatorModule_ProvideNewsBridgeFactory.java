/*
 * Implements Dagger's Factory contract for DayOfEventNavigationNewsBridge, and generated component
 * code obtains the bridge by calling get() on this class.
 */
package com.galrotro.android.dayofevent.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class FeatureHostDayOfEventNavigatorModule_ProvideNewsBridgeFactory implements Factory<DayOfEventNavigationNewsBridge> {
  @Override
  public DayOfEventNavigationNewsBridge get() {
    throw null;
  }
}
