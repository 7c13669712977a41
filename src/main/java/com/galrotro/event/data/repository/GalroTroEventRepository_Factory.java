package com.galrotro.event.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for GalroTroEventRepository with no scope or qualifier, so each get() call is an
 * independent request.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GalroTroEventRepository_Factory implements Factory<GalroTroEventRepository> {
  @Override
  public GalroTroEventRepository get() {
    throw null;
  }
}
