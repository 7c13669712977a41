/*
 * Implements MembershipCardViewModel.Factory, which turns an MvRx initial state into an
 * SgMvRxViewModel; create first narrows the generic MvRxState it receives.
 */
package com.galrotro.android.dayofevent.membershipcards;

import com.airbnb.mvrx.MvRxState;
import com.galrotro.android.mvrx.SgMvRxViewModel;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MembershipCardViewModel_Factory_Impl implements MembershipCardViewModel.Factory {
  @Override
  public final SgMvRxViewModel create(MvRxState initialState) {
    // The cast throws ClassCastException for any other MvRxState type, so callers must pass a
    // MembershipCardState.
    MembershipCardState state = (MembershipCardState) initialState;
    throw null;
  }
}
