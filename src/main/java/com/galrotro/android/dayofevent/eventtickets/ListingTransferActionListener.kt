/*
 * Relays a listing transfer action, together with its data, to the fragment's listener; a null
 * listener drops the click.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.eventtickets.view.EventTicketsFragment
import com.galrotro.domain.common.model.tickets.ListingTransferData

internal class ListingTransferActionListener(
    private val fragment: EventTicketsFragment,
) : (ListingTransferData, ListingTransferData.Action) -> Unit {
    override fun invoke(data: ListingTransferData, action: ListingTransferData.Action) {
        fragment.listener?.onClick(data, action)
    }
}
