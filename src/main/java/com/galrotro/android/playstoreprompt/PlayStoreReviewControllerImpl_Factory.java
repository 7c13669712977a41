/*
 * Dagger Factory for PlayStoreReviewControllerImpl whose get returns no instance; each call throws
 * a NullPointerException, which is what throw null does.
 */
package com.galrotro.android.playstoreprompt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayStoreReviewControllerImpl_Factory implements Factory<PlayStoreReviewControllerImpl> {
  @Override
  public final PlayStoreReviewControllerImpl get() {
    throw null;
  }
}
