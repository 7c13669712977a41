/*
 * Dagger Factory binding for LegacyAccountRepositoryImpl; it has no fields, so nothing is shared
 * or kept between calls to get.
 */
package com.galrotro.android.users;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LegacyAccountRepositoryImpl_Factory implements Factory<LegacyAccountRepositoryImpl> {
  @Override
  public LegacyAccountRepositoryImpl get() {
    throw null;
  }
}
