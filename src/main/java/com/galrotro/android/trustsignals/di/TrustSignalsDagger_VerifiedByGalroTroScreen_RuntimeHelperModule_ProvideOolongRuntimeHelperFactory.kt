/*
 * Exposes the verified-by screen's Oolong runtime helper, typed by its message, model, props and
 * Parcelable, as a Dagger Factory binding.
 */
package com.galrotro.android.trustsignals.di

import android.os.Parcelable

import com.galrotro.android.trustsignals.presentation.VerifiedByGalroTroMessage
import com.galrotro.android.trustsignals.presentation.VerifiedByGalroTroModel
import com.galrotro.android.trustsignals.presentation.VerifiedByGalroTroProps
import com.galrotro.oolong.android.OolongRuntimeHelper

import dagger.internal.Factory

public class TrustSignalsDagger_VerifiedByGalroTroScreen_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory : Factory<OolongRuntimeHelper<VerifiedByGalroTroMessage, VerifiedByGalroTroModel, VerifiedByGalroTroProps, Parcelable>> {
  /**
   * get never returns a helper: every call throws NullPointerException, so resolving the binding
   * through this factory ends in that exception.
   */
  public override fun `get`(): OolongRuntimeHelper<VerifiedByGalroTroMessage, VerifiedByGalroTroModel, VerifiedByGalroTroProps, Parcelable> =
      throw NullPointerException()

  /**
   * The companion object is empty, so no static create or provide method exists to call.
   */
  public companion object
}
