/*
 * Binds each PartnerCode into a row inflated from the partner code layout, with the view holder
 * filling its text, and sends every row tap to the owning dialog's onCopy callback; the dialog
 * creates this adapter with its filtered codes.
 */
package com.galrotro.eventtickets.view.legacy.ticketsale

import android.view.LayoutInflater
import android.view.ViewGroup
import com.galrotro.android.R
import com.galrotro.android.ui.adapter.recycler.BaseRecyclerAdapter
import com.galrotro.android.ui.utilities.DebouncingOnClickListener
import com.galrotro.api.model.tickets.PartnerCode
import com.galrotro.eventtickets.view.legacy.ticketsale.TicketSalePartnerCodesBottomSheetDialog.ListingCodeViewHolder

class PartnerCodesAdapter(codes: ArrayList<PartnerCode>, private val dialog: TicketSalePartnerCodesBottomSheetDialog) :
    BaseRecyclerAdapter<PartnerCode, TicketSalePartnerCodesBottomSheetDialog.ListingCodeViewHolder>(codes) {
    override fun onBindViewHolder(viewHolder: ListingCodeViewHolder, code: PartnerCode) {
        viewHolder.apply {
            data = code
            this.onBindData(code)
            // The listener is replaced on each bind, so a recycled row never keeps an old row's
            // listener; taps are debounced and call whatever onCopy holds at tap time.
            view.setOnClickListener(
                DebouncingOnClickListener { dialog.onCopy() }
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListingCodeViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return ListingCodeViewHolder(LayoutInflater.from(parent.context).inflate(
            R.layout.sg_view_listing_partner_code, parent, false
        ))
    }
}
