/*
 * Dagger factory for AndroidAnalyticsActionRepositoryImpl, offered to generated component code
 * through Factory.get(); the empty qualifier and scope metadata mean no qualifier or scope applies
 * to it.
 */
package com.galrotro.analytics.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AndroidAnalyticsActionRepositoryImpl_Factory implements Factory<AndroidAnalyticsActionRepositoryImpl> {
  @Override
  public AndroidAnalyticsActionRepositoryImpl get() {
    throw null;
  }
}
