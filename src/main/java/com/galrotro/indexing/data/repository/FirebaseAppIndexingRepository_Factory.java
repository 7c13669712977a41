/*
 * Dagger factory declared for the FirebaseAppIndexingRepository binding. It holds no fields or
 * injected providers, and its scope and qualifier metadata carry no values.
 */
package com.galrotro.indexing.data.repository;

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
public final class FirebaseAppIndexingRepository_Factory implements Factory<FirebaseAppIndexingRepository> {
  @Override
  public FirebaseAppIndexingRepository get() {
    throw null;
  }
}
