/*
 * Dagger Factory for PlayStoreReviewAnalyticsImpl whose get builds nothing and throws a
 * NullPointerException every time it is called.
 */
package com.galrotro.android.playstoreprompt.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayStoreReviewAnalyticsImpl_Factory implements Factory<PlayStoreReviewAnalyticsImpl> {
  @Override
  public final PlayStoreReviewAnalyticsImpl get() {
    throw null;
  }
}
