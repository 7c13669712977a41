/*
 * Holds two composable lambdas that render the seller notes line item with fixed sample text, one
 * with venue notes and one with seller notes.
 */
package com.galrotro.legacy.checkout.view.compose

import com.galrotro.listingdetail.presentation.props.CheckoutSellerNotesViewProps

object `ComposableSingletons$CheckoutSellerNotesComposablesKt` {
  /**
   * Both lambdas pass an empty lambda as the props' callback, so invoking it has no effect.
   */
  @JvmField
  val lambda_1: @androidx.compose.runtime.Composable (() -> Unit) = {
    CheckoutSellerNotesComposables.SellerNotesLineItem(CheckoutSellerNotesViewProps.WithNotes.VenueNotes("These are notes from the venue", {}))
  }

  @JvmField
  val lambda_2: @androidx.compose.runtime.Composable (() -> Unit) = {
    CheckoutSellerNotesComposables.SellerNotesLineItem(CheckoutSellerNotesViewProps.WithNotes.SellerNotes("These are notes from the seller", {}))
  }
}
