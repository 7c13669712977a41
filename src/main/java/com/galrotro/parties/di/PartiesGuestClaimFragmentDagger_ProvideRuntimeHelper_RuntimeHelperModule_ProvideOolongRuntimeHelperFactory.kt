/*
 * Dagger Factory typed to supply the guest-claim screen's OolongRuntimeHelper. The helper is
 * parameterized by that screen's message, model and props types, with Parcelable as the fourth
 * type argument. The companion object is empty, so no static provider method exists.
 */
package com.galrotro.parties.di

import android.os.Parcelable

import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.parties.presentation.unclaimed.PartiesGuestClaimMessage
import com.galrotro.parties.presentation.unclaimed.PartiesGuestClaimModel
import com.galrotro.parties.presentation.unclaimed.PartiesGuestClaimProps

import dagger.internal.Factory

public class PartiesGuestClaimFragmentDagger_ProvideRuntimeHelper_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory :
    Factory<OolongRuntimeHelper<PartiesGuestClaimMessage, PartiesGuestClaimModel, PartiesGuestClaimProps, Parcelable>> {
  public override fun `get`():
      OolongRuntimeHelper<PartiesGuestClaimMessage, PartiesGuestClaimModel, PartiesGuestClaimProps, Parcelable> {
    throw NullPointerException()
  }

  public companion object
}
