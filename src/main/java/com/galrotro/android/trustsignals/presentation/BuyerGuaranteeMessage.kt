/*
 * User events from the buyer guarantee modal, each turned into effects by the presentation's
 * update.
 */
package com.galrotro.android.trustsignals.presentation

sealed interface BuyerGuaranteeMessage {
    data object Shown : BuyerGuaranteeMessage
    data object LearnMoreClicked : BuyerGuaranteeMessage
    data object Dismiss : BuyerGuaranteeMessage
}
