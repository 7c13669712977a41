/*
 * Dagger factory that supplies AppIndexingActionRepositoryImpl to the dependency graph. It takes
 * no providers, because the repository is created with a no-argument constructor.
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
public final class AppIndexingActionRepositoryImpl_Factory implements Factory<AppIndexingActionRepositoryImpl> {
  // Each call creates a separate repository instance, and this factory holds no state between
  // calls.
  @Override
  public AppIndexingActionRepositoryImpl get() {
    return new AppIndexingActionRepositoryImpl();
  }

  public static final class InstanceHolder {
    private static final AppIndexingActionRepositoryImpl_Factory INSTANCE = new AppIndexingActionRepositoryImpl_Factory();
  }
}
