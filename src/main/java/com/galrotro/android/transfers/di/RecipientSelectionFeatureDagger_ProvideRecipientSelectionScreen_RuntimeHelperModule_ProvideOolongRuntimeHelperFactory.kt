/*
 * Dagger Factory typed for the recipient screen's OolongRuntimeHelper over
 * TransferRecipientMessage, TransferRecipientModel, TransferRecipientProps and Parcelable.
 */
package com.galrotro.android.transfers.di

import android.os.Parcelable
import com.galrotro.android.transfers.presentation.recipient.TransferRecipientMessage
import com.galrotro.android.transfers.presentation.recipient.TransferRecipientModel
import com.galrotro.android.transfers.presentation.recipient.TransferRecipientProps
import com.galrotro.oolong.android.OolongRuntimeHelper
import dagger.internal.Factory

public class RecipientSelectionFeatureDagger_ProvideRecipientSelectionScreen_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory : Factory<OolongRuntimeHelper<TransferRecipientMessage, TransferRecipientModel, TransferRecipientProps, Parcelable>> {
  /**
   * Throws NullPointerException on every call and never returns a helper, so resolving through
   * this factory fails at that point.
   */
  override fun `get`(): OolongRuntimeHelper<TransferRecipientMessage, TransferRecipientModel, TransferRecipientProps, Parcelable> =
  throw NullPointerException()

  /**
   * Empty companion with no static provide function, unlike the discovery-module factory.
   */
  public companion object
}
