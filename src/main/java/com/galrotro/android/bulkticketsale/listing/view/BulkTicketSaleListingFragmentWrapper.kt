/*
 * Binds SgFragmentWrapper to BulkTicketSaleListingFragment through its class reference, adding an
 * empty companion object.
 */
package com.galrotro.android.bulkticketsale.listing.view

import com.galrotro.android.ui.fragments.SgFragmentWrapper

class BulkTicketSaleListingFragmentWrapper :
    SgFragmentWrapper<BulkTicketSaleListingFragment>(BulkTicketSaleListingFragment::class) {
    companion object
}
