/*
 * Shows a bottom sheet with a listing's partner codes: setData fills the title, subtitle and code
 * list from one listing, and each row tap calls onCopy through PartnerCodesAdapter. The title
 * names the NFL ticket exchange marketplace when the user has it, otherwise a generic title is
 * used. The nested view holder shows a code and, when present, a seat. onCopy should be set before
 * rows are tapped, since its default does nothing.
 */
package com.galrotro.eventtickets.view.legacy.ticketsale

import android.content.Context
import android.view.View
import android.widget.TextView
import com.galrotro.android.R
import com.galrotro.android.ui.adapter.viewholders.ViewHolderData
import com.galrotro.android.ui.bottomsheet.GalroTroBottomSheetDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.galrotro.api.model.tickets.PartnerCode
import com.galrotro.domain.common.model.tickets.EventTicketListings
import com.galrotro.domain.common.model.tickets.ListingTransferData
import com.galrotro.domain.common.model.tickets.MarketplaceId
import com.galrotro.eventtickets.view.databinding.SgTicketSalePartnerCodesBottomSheetBinding

class TicketSalePartnerCodesBottomSheetDialog(context: Context) : GalroTroBottomSheetDialog(context) {
    /**
     * The adapter's listener reads this at each tap, so reassigning it after setData still takes
     * effect.
     */
    var onCopy: () -> Unit = {}
    /**
     * Inflated without a parent; the init block then makes its root the dialog content.
     */
    private val binding: SgTicketSalePartnerCodesBottomSheetBinding =
        SgTicketSalePartnerCodesBottomSheetBinding.inflate(layoutInflater, null, false)

    init {
        setContentView(binding.root)
    }

    fun setData(listing: EventTicketListings.Listing) {
        // A null availableUserMarketplaces is treated like no match and gives the generic title.
        val matchingMarketplace = listing.availableUserMarketplaces
            ?.firstOrNull { it.id == MarketplaceId.NFL_TICKET_EXCHANGE }

        if (matchingMarketplace != null) {
            binding.title.text = context.resources.getString(
                R.string.sg_da_seller_redemption_codes_available_title,
                matchingMarketplace.shortName
            )
        } else {
            binding.title.text = context.resources.getString(R.string.sg_da_seller_redemption_codes_available_title_generic)
        }
        binding.subtitle.text = context.resources.getString(R.string.sg_da_seller_redemption_codes_available_subtitle)

        // A null actions, no LIST action or a null meta leaves tickets null.
        val tickets = listing.actions
            ?.firstOrNull { it.type == ListingTransferData.Action.Type.LIST }
            ?.meta
            ?.tickets

        // Without tickets the list keeps whatever adapter it had, while the title and subtitle are
        // still set. Only tickets with both a label and a value become codes.
        if (tickets != null) {
            // The capacity tickets.size is an upper bound since filtered-out tickets are dropped,
            // and the filter has already required the non-null value that the !! asserts.
            val codes = tickets.asSequence()
                .filter { (it.label != null) && (it.value != null) }
                .mapTo(ArrayList(tickets.size)) { PartnerCode(it.label, it.value!!) }

            // Each call with tickets builds a new adapter and layout manager, replacing any
            // earlier list.
            binding.partnerCodesList.apply {
                adapter = PartnerCodesAdapter(codes, this@TicketSalePartnerCodesBottomSheetDialog)
                layoutManager = LinearLayoutManager(context)
            }
        }
    }

    class ListingCodeViewHolder(val view: View) : ViewHolderData<PartnerCode>(view) {
        /**
         * Both lookups are asserted non-null, so a row layout missing text_code or text_seat
         * throws when the holder is created.
         */
        val textCode: TextView = view.findViewById<TextView>(R.id.text_code)!!
        val textSeat: TextView = view.findViewById<TextView>(R.id.text_seat)!!

        override fun onBindData(partnerCode: PartnerCode) {
            textCode.text = partnerCode.code
            // VISIBLE is set again in the else branch because a recycled row may have been hidden
            // by an earlier bind that had no seat.
            if (partnerCode.seatNumber.isNullOrEmpty()) {
                textSeat.visibility = View.GONE
            } else {
                textSeat.visibility = View.VISIBLE
                textSeat.text = partnerCode.seatNumber
            }
        }
    }
}
