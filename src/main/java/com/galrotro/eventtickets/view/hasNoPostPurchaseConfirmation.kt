/*
 * Reports true when the props carry no post-purchase confirmation, that is, when that field is
 * null.
 */
package com.galrotro.eventtickets.view

import com.galrotro.eventtickets.presentation.EventTicketsPresentation

fun EventTicketsPresentation.Props.hasNoPostPurchaseConfirmation():Boolean {
  return postPurchaseConfirmationProps == null
}
