package com.galrotro.android.dayofevent.widgets.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for WidgetsApi. Instances are requested through get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WidgetsApiModule_ProvideWidgetsApiFactory implements Factory<WidgetsApi> {
  @Override
  public final WidgetsApi get() {
    throw null;
  }
}
