/*
 * Implements PlayStoreReviewViewModel.Factory; create casts the incoming state and then throws, so
 * it never returns a view model.
 */
package com.galrotro.android.playstoreprompt;

import com.airbnb.mvrx.MvRxState;
import com.galrotro.android.mvrx.SgMvRxViewModel;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class PlayStoreReviewViewModel_Factory_Impl implements PlayStoreReviewViewModel.Factory {
  @Override
  public final SgMvRxViewModel create(MvRxState state) {
    // The cast fails with a ClassCastException for any MvRxState that is not a
    // PlayStoreReviewState, before the throw below is reached.
    PlayStoreReviewState reviewState = (PlayStoreReviewState) state;
    throw null;
  }
}
