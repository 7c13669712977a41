/*
 * Dagger-generated Factory binding for FcmPushRepository, marked with empty scope and qualifier
 * metadata.
 */
package com.galrotro.notification.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FcmPushRepository_Factory implements Factory<FcmPushRepository> {
  @Override
  public FcmPushRepository get() {
    throw null;
  }
}
