/*
 * A Dagger Factory typed to the screen's OolongRuntimeHelper, parameterized by the
 * BulkTicketSaleMessage, BulkTicketSaleModel and BulkTicketSaleProps types, with Parcelable as the
 * fourth type argument. BulkTicketSaleScreenFeatureProvider names the same four type arguments
 * inside its PresentationDependencies, so changing any of them here means changing them there as
 * well.
 */
package com.galrotro.android.bulkticketsale.di

import android.os.Parcelable
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleProps
import com.galrotro.oolong.android.OolongRuntimeHelper
import dagger.internal.Factory

public class BulkTicketSaleFeatureDagger_ProvideBulkTicketSaleScreen_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory :
    Factory<OolongRuntimeHelper<BulkTicketSaleMessage, BulkTicketSaleModel, BulkTicketSaleProps, Parcelable>> {
  override fun get(): OolongRuntimeHelper<BulkTicketSaleMessage, BulkTicketSaleModel, BulkTicketSaleProps, Parcelable> = throw NullPointerException()


  public companion object
}
