/*
 * Dagger Factory bound to SqlDelightGeofencingDataRepository, with empty scope and qualifier
 * metadata, serving that type to a component through get().
 */
package com.galrotro.android.geofencing.repository.sqldelight;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SqlDelightGeofencingDataRepository_Factory implements Factory<SqlDelightGeofencingDataRepository> {
  @Override
  public SqlDelightGeofencingDataRepository get() {
    throw null;
  }
}
