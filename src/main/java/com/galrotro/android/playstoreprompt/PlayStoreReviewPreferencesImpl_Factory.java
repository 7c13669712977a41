/*
 * Dagger Factory typed for PlayStoreReviewPreferencesImpl; get never yields an instance, because
 * throw null raises a NullPointerException on each call.
 */
package com.galrotro.android.playstoreprompt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayStoreReviewPreferencesImpl_Factory implements Factory<PlayStoreReviewPreferencesImpl> {
  @Override
  public final PlayStoreReviewPreferencesImpl get() {
    throw null;
  }
}
