/*
 * A zero-argument action that passes its captured listing to the fee-itemization callback, so it
 * can serve where a plain click handler is expected.
 */
package com.galrotro.android.event.ui.listing.vertical

private class FeeItemizationClickAction(val `$onShowFeeItemizationClicked`: (EventListingsList.ListingItemProps) -> Unit, val `$listing`: EventListingsList.ListingItemProps) : () -> Unit {
  override operator fun invoke() {
    `$onShowFeeItemizationClicked`.invoke(`$listing`)
  }
}
