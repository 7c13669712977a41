/*
 * Implements Dagger's Factory contract for MapWidgetInteractor, letting the dependency graph
 * request one through get().
 */
package com.galrotro.android.dayofevent.widgets.directions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MapWidgetModule_ProvideMapWidgetInteractorFactory implements Factory<MapWidgetInteractor> {
  @Override
  public final MapWidgetInteractor get() {
    throw null;
  }
}
