/*
 * Declares a Dagger factory for the buyer guarantee OolongRuntimeHelper, typed with its message,
 * model and props plus Parcelable, and the full parameterized type is the binding key.
 */
package com.galrotro.android.trustsignals.di

import android.os.Parcelable

import com.galrotro.android.trustsignals.presentation.BuyerGuaranteeMessage
import com.galrotro.android.trustsignals.presentation.BuyerGuaranteeModel
import com.galrotro.android.trustsignals.presentation.BuyerGuaranteeProps
import com.galrotro.oolong.android.OolongRuntimeHelper

import dagger.internal.Factory

/**
 * A request using any fourth type argument other than Parcelable would not match this factory.
 */
public class TrustSignalsDagger_BuyerGuaranteeScreen_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory :
    Factory<OolongRuntimeHelper<BuyerGuaranteeMessage, BuyerGuaranteeModel, BuyerGuaranteeProps,
    Parcelable>> {
  public override fun `get`():
      OolongRuntimeHelper<BuyerGuaranteeMessage, BuyerGuaranteeModel, BuyerGuaranteeProps,
      Parcelable> = throw NullPointerException()

  public companion object
}
