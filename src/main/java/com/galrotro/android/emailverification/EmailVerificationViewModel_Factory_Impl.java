/*
 * Implements EmailVerificationViewModel.Factory, which turns an MvRx initial state into an
 * SgMvRxViewModel; create first narrows the generic MvRxState it receives.
 */
package com.galrotro.android.emailverification;

import com.airbnb.mvrx.MvRxState;
import com.galrotro.android.mvrx.SgMvRxViewModel;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EmailVerificationViewModel_Factory_Impl implements EmailVerificationViewModel.Factory {
  @Override
  public final SgMvRxViewModel create(MvRxState initialState) {
    // The cast throws ClassCastException for any other MvRxState type, so callers must pass an
    // EmailVerificationState.
    EmailVerificationState state = (EmailVerificationState) initialState;
    throw null;
  }
}
