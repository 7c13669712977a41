/*
 * Dagger Factory implementation typed to yield an OolongRuntimeHelper over PayoutMessage,
 * PayoutModel, PayoutProps and Parcelable. PayoutScreenFeatureProvider names this same helper type
 * in its dependencies, and the companion object is empty.
 */
package com.galrotro.android.payout.di

import android.os.Parcelable
import com.galrotro.android.payout.presentation.PayoutMessage
import com.galrotro.android.payout.presentation.PayoutModel
import com.galrotro.android.payout.presentation.props.PayoutProps
import com.galrotro.oolong.android.OolongRuntimeHelper
import dagger.internal.Factory

public class PayoutDagger_PayoutScreen_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory : Factory<OolongRuntimeHelper<PayoutMessage, PayoutModel, PayoutProps, Parcelable>> {
  override fun `get`(): OolongRuntimeHelper<PayoutMessage, PayoutModel, PayoutProps, Parcelable> {
    throw NullPointerException()
  }

  public companion object
}
