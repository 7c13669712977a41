/*
 * Dagger MembersInjector for PlayStoreReviewDialogFragment; injectMembers sets no fields and
 * throws a NullPointerException each time it runs.
 */
package com.galrotro.android.playstoreprompt;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class PlayStoreReviewDialogFragment_MembersInjector implements MembersInjector<PlayStoreReviewDialogFragment> {
  @Override
  public void injectMembers(PlayStoreReviewDialogFragment instance) {
    throw null;
  }
}
