/*
 * Dagger Factory whose get is typed to a boxed Long, with no stored providers and no scope or
 * qualifier values in its metadata.
 */
package com.galrotro.android.dagger.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PromoCodeActivityModule_ProvideEventIdFactory implements Factory<Long> {
  @Override
  public Long get() {
    throw null;
  }
}
