/*
 * Stateless callback object; calling invoke has no effect whatsoever.
 */
package com.galrotro.listingdetail.view

internal object ListingDetailComposablesLambda5Callback : () -> Unit {
  override fun invoke() {
    /* no-op callback */
  }
}
