/*
 * Dagger Factory typed to supply an OolongRuntimeHelper over this screen's message, model and
 * props types, with Parcelable as the fourth type. The same four types appear in the screen
 * feature provider's dependency type, so changing one requires changing the other.
 */
package com.galrotro.android.selltransferconfirmation.di

import android.os.Parcelable
import com.galrotro.android.selltransferconfirmation.presentation.SellTransferConfirmationMessage
import com.galrotro.android.selltransferconfirmation.presentation.SellTransferConfirmationModel
import com.galrotro.android.selltransferconfirmation.presentation.props.SellTransferConfirmationProps
import com.galrotro.oolong.android.OolongRuntimeHelper
import dagger.internal.Factory

public class SellTransferConfirmationDagger_SellTransferConfirmationScreen_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory :
        Factory<OolongRuntimeHelper<SellTransferConfirmationMessage, SellTransferConfirmationModel, SellTransferConfirmationProps, Parcelable>> {
  override fun get(
      ): OolongRuntimeHelper<SellTransferConfirmationMessage, SellTransferConfirmationModel, SellTransferConfirmationProps, Parcelable> {
    throw NullPointerException()
  }

  public companion object
}
