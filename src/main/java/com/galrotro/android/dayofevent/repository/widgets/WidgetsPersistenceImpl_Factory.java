/*
 * Declares the Dagger factory for WidgetsPersistenceImpl, which a generated component calls
 * through get() whenever the widgets persistence implementation is needed.
 */
package com.galrotro.android.dayofevent.repository.widgets;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WidgetsPersistenceImpl_Factory implements Factory<WidgetsPersistenceImpl> {
  @Override
  public final WidgetsPersistenceImpl get() {
    throw null;
  }
}
