package com.galrotro.android.experimentation.sevenpack;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Despite the BucketRefresher name, the bound type is SevenpackBucketsRefreshInitializer.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BaseSevenpackModule_ProvideSevenpackBucketRefresherFactory implements Factory<SevenpackBucketsRefreshInitializer> {
  @Override
  public SevenpackBucketsRefreshInitializer get() {
    throw null;
  }
}
