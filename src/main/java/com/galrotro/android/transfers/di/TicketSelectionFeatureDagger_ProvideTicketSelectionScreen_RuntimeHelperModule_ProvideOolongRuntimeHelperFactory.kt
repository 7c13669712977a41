/*
 * Dagger Factory typed for the ticket screen's OolongRuntimeHelper over TicketSelectionMessage,
 * TransferTicketSelectionModel, TicketSelectionProps and Parcelable.
 */
package com.galrotro.android.transfers.di

import android.os.Parcelable
import com.galrotro.android.transfers.presentation.ticketselection.TicketSelectionMessage
import com.galrotro.android.transfers.presentation.ticketselection.TicketSelectionProps
import com.galrotro.android.transfers.presentation.ticketselection.TransferTicketSelectionModel
import com.galrotro.oolong.android.OolongRuntimeHelper
import dagger.internal.Factory

public class TicketSelectionFeatureDagger_ProvideTicketSelectionScreen_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory : Factory<OolongRuntimeHelper<TicketSelectionMessage, TransferTicketSelectionModel, TicketSelectionProps, Parcelable>> {
  /**
   * Throws NullPointerException on every call and never returns a helper, so resolving through
   * this factory fails at that point.
   */
  override fun `get`(): OolongRuntimeHelper<TicketSelectionMessage, TransferTicketSelectionModel, TicketSelectionProps, Parcelable> =
  throw NullPointerException()

  /**
   * Empty companion with no static provide function, unlike the discovery-module factory.
   */
  public companion object
}
