/*
 * Implements Dagger's Factory contract for LegacyWidgetsApi, so the dependency graph can ask this
 * class for that API through get().
 */
package com.galrotro.android.dayofevent.widgets.api;

import com.galrotro.android.dayofevent.repository.widgets.LegacyWidgetsApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WidgetsApiModule_ProvideWidgetsApiFactory implements Factory<LegacyWidgetsApi> {
  @Override
  public final LegacyWidgetsApi get() {
    throw null;
  }
}
