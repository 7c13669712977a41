/*
 * Dagger Factory bound to RecentsStoreImpl, with empty scope and qualifier metadata, serving that
 * type through get().
 */
package com.galrotro.android.history.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecentsStoreImpl_Factory implements Factory<RecentsStoreImpl> {
  @Override
  public RecentsStoreImpl get() {
    throw null;
  }
}
