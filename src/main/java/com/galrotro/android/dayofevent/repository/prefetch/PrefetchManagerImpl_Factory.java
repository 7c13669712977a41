/*
 * Declares the Dagger factory for PrefetchManagerImpl, which a generated component calls through
 * get() whenever a prefetch manager must be supplied.
 */
package com.galrotro.android.dayofevent.repository.prefetch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PrefetchManagerImpl_Factory implements Factory<PrefetchManagerImpl> {
  @Override
  public final PrefetchManagerImpl get() {
    throw null;
  }
}
