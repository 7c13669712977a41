/*
 * Implements Dagger's Factory interface for an OolongRuntimeHelper typed by the listing screen's
 * message, model and props types, with Parcelable as its fourth type argument. The class is
 * internal, takes no constructor arguments and has an empty companion object. Among these files it
 * alone ties BulkTicketSaleListingMessage, BulkTicketSaleListingModel and
 * BulkTicketSaleListingProps to the dependency graph.
 */
package com.galrotro.android.bulkticketsale.listing.di

import android.os.Parcelable

import com.galrotro.android.bulkticketsale.listing.presentation.BulkTicketSaleListingMessage
import com.galrotro.android.bulkticketsale.listing.presentation.BulkTicketSaleListingModel
import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkTicketSaleListingProps
import com.galrotro.oolong.android.OolongRuntimeHelper

import dagger.internal.Factory

internal class BulkTicketSaleListingOolongRuntimeHelper_Module_ProvideBulkTicketSaleListingOolongRuntimeHelperFactory :
    Factory<OolongRuntimeHelper<BulkTicketSaleListingMessage, BulkTicketSaleListingModel, BulkTicketSaleListingProps, Parcelable>> {
  override fun `get`():
      OolongRuntimeHelper<BulkTicketSaleListingMessage, BulkTicketSaleListingModel, BulkTicketSaleListingProps, Parcelable> =
          throw NullPointerException()

  public companion object
}
