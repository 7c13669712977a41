/*
 * Dagger factory for SharedAnalyticsActionRepositoryImpl, offered through Factory.get(); with
 * empty qualifier and scope metadata, injection sites request the type without a qualifier.
 */
package com.galrotro.analytics.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SharedAnalyticsActionRepositoryImpl_Factory implements Factory<SharedAnalyticsActionRepositoryImpl> {
  @Override
  public SharedAnalyticsActionRepositoryImpl get() {
    throw null;
  }
}
