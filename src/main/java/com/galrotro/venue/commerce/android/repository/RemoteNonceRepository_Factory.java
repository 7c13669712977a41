/*
 * Implements Dagger's Factory for RemoteNonceRepository. With no fields or constructor arguments,
 * get() relies on no injected dependency.
 */
package com.galrotro.venue.commerce.android.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RemoteNonceRepository_Factory implements Factory<RemoteNonceRepository> {
  @Override
  public RemoteNonceRepository get() {
    throw null;
  }
}
