/*
 * Dagger factory type declared for an OolongRuntimeHelper typed by the payout message, model and
 * props, with Parcelable as the fourth type argument; it has an empty companion object.
 */
package com.galrotro.android.payout.di

import android.os.Parcelable
import com.galrotro.android.payout.presentation.PayoutMessage
import com.galrotro.android.payout.presentation.PayoutModel
import com.galrotro.android.payout.presentation.props.PayoutProps
import com.galrotro.oolong.android.OolongRuntimeHelper
import dagger.internal.Factory

public class PayoutOolongRuntimeHelper_Module_ProvidePayoutOolongRuntimeHelperFactory : Factory<OolongRuntimeHelper<PayoutMessage, PayoutModel, PayoutProps, Parcelable>> {
  override fun `get`(): OolongRuntimeHelper<PayoutMessage, PayoutModel, PayoutProps, Parcelable> =
      throw NullPointerException()

  public companion object
}
