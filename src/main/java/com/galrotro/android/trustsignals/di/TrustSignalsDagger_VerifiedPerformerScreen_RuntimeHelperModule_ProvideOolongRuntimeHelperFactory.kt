/*
 * Exposes the verified-performer screen's Oolong runtime helper, typed by its message, model,
 * props and Parcelable, as a Dagger Factory binding.
 */
package com.galrotro.android.trustsignals.di

import android.os.Parcelable

import com.galrotro.android.trustsignals.presentation.VerifiedPerformerMessage
import com.galrotro.android.trustsignals.presentation.VerifiedPerformerModel
import com.galrotro.android.trustsignals.presentation.VerifiedPerformerProps
import com.galrotro.oolong.android.OolongRuntimeHelper

import dagger.internal.Factory

public class TrustSignalsDagger_VerifiedPerformerScreen_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory : Factory<OolongRuntimeHelper<VerifiedPerformerMessage, VerifiedPerformerModel, VerifiedPerformerProps, Parcelable>> {
  /**
   * get never yields a helper, because every call throws NullPointerException.
   */
  public override fun `get`(): OolongRuntimeHelper<VerifiedPerformerMessage, VerifiedPerformerModel, VerifiedPerformerProps, Parcelable> =
      throw NullPointerException()

  /**
   * The companion is empty, so the factory offers no static creation method.
   */
  public companion object
}
