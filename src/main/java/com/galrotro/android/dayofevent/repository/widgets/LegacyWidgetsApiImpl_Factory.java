/*
 * Declares the Dagger factory for LegacyWidgetsApiImpl, which a generated component calls through
 * get() whenever that widgets API implementation is needed.
 */
package com.galrotro.android.dayofevent.repository.widgets;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LegacyWidgetsApiImpl_Factory implements Factory<LegacyWidgetsApiImpl> {
  @Override
  public final LegacyWidgetsApiImpl get() {
    throw null;
  }
}
