/*
 * Declares a Dagger Factory whose type argument, TransfersApi, is the only key it answers requests
 * for.
 */
package com.galrotro.android.transfers.feature

import com.galrotro.android.transfers.data.api.TransfersApi

import dagger.internal.Factory

public class TransfersModule_ProvidesTransfersApiFactory : Factory<TransfersApi> {
  public override fun `get`(): TransfersApi = throw NullPointerException()

  public companion object
}
