/*
 * Declares a Dagger factory for the OolongRuntimeHelper typed with the transfer summary message,
 * model and props plus Parcelable, and that full parameterized type is the key deciding which
 * injection requests it serves.
 */
package com.galrotro.android.transfers.di

import android.os.Parcelable

import com.galrotro.android.transfers.presentation.transfersummary.TransferSummaryMessage
import com.galrotro.android.transfers.presentation.transfersummary.TransferSummaryModel
import com.galrotro.android.transfers.presentation.transfersummary.TransferSummaryProps
import com.galrotro.oolong.android.OolongRuntimeHelper

import dagger.internal.Factory

/**
 * All four type arguments must match the requesting site exactly, since Dagger treats each
 * parameterization as a separate key.
 */
public class TransferSummaryFeatureDagger_ProvideTransferSummaryScreen_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory :
    Factory<OolongRuntimeHelper<TransferSummaryMessage, TransferSummaryModel, TransferSummaryProps, Parcelable>> {
  public override fun `get`():
      OolongRuntimeHelper<TransferSummaryMessage, TransferSummaryModel, TransferSummaryProps,
      Parcelable> = throw NullPointerException()

  public companion object
}
