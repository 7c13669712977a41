/*
 * A Dagger factory typed to supply an OolongRuntimeHelper parameterised by the bulk ticket sale
 * message, model and props types, with Parcelable as the fourth type argument; the class keeps no
 * state and its companion object is empty.
 */
package com.galrotro.android.bulkticketsale.di

import android.os.Parcelable

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleProps
import com.galrotro.oolong.android.OolongRuntimeHelper

import dagger.internal.Factory

public class BulkTicketSaleOolongRuntimeHelper_Module_ProvideBulkTicketSaleOolongRuntimeHelperFactory
    : Factory<OolongRuntimeHelper<BulkTicketSaleMessage, BulkTicketSaleModel, BulkTicketSaleProps,
    Parcelable>> {
  public override fun `get`():
      OolongRuntimeHelper<BulkTicketSaleMessage, BulkTicketSaleModel,
      BulkTicketSaleProps, Parcelable> {
    throw NullPointerException()
  }

  public companion object
}
