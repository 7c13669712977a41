/*
 * Shows a listing's redemption codes in a bottom sheet and copies a tapped code to the clipboard.
 * setData sets the title from the user's marketplaces, reads the tickets of the listing's LIST
 * action, turns each ticket that has both a label and a value into a PartnerCode, and gives them
 * to a new RecyclerView adapter. Each row is bound by ListingCodeViewHolder. A tap on a row copies
 * that row's code, shows a toast and then calls onCopy.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.dayofevent.ticketsale.databinding.SgTicketSalePartnerCodesBottomSheetBinding
import com.galrotro.android.ui.adapter.recycler.BaseRecyclerAdapter
import com.galrotro.android.ui.adapter.viewholders.ViewHolderData
import com.galrotro.android.ui.bottomsheet.GalroTroBottomSheetDialog
import com.galrotro.android.ui.utilities.DebouncingOnClickListener
import com.galrotro.api.model.tickets.PartnerCode
import com.galrotro.domain.common.model.tickets.EventTicketListings
import com.galrotro.domain.common.model.tickets.ListingTransferData
import com.galrotro.domain.common.model.tickets.MarketplaceId

public class TicketSalePartnerCodesBottomSheetDialog(
    context: Context
) : GalroTroBottomSheetDialog(
    context = context,
    themeResId = R.style.dayofevent_style_ticket_partner_codes_dialog_theme,
) {

    /**
     * Read at tap time, not at bind time, so a value assigned after setData still applies to later
     * taps. The default does nothing.
     */
    public var onCopy: () -> Unit = {}

    private val binding = SgTicketSalePartnerCodesBottomSheetBinding.bind(
        layoutInflater.inflate(R.layout.sg_ticket_sale_partner_codes_bottom_sheet, null)
    )

    init {
        setContentView(binding.root)
    }

    public fun setData(listing: EventTicketListings.Listing) {

        // A null marketplace list, or no entry with this id, selects the generic title below.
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

        if (tickets != null) {
            // Tickets missing a label or a value are dropped, so the value!! cannot throw. For
            // example, 5 tickets of which 2 lack a value give 3 codes.
            val codes = tickets.asSequence()
                .filter { (it.label != null) && (it.value != null) }
                .mapTo(ArrayList(tickets.size)) { PartnerCode(it.label, it.value!!) }

            // A new adapter is built on each call, so calling setData again replaces the list.
            // When tickets is null, the previously set adapter, if any, stays in place.
            val adapter = object : BaseRecyclerAdapter<PartnerCode, ListingCodeViewHolder>(codes) {
                override fun onBindViewHolder(viewHolder: ListingCodeViewHolder, item: PartnerCode) {
                    viewHolder.bindData(item)
                    // Set on every bind, which replaces the listener a recycled view held before.
                    // A tap therefore always copies the item currently bound to that row.
                    viewHolder.view.setOnClickListener(DebouncingOnClickListener { v ->
                        val ctx = v.context
                        // The clip label and the toast use the seat text exactly as displayed by
                        // onBindData.
                        val label = viewHolder.textSeat.text.toString()
                        val code = item.code
                        val clip = ClipData.newPlainText(label, code)
                        // The cast allows null. If there is no clipboard service, the copy is
                        // skipped but the toast and onCopy still run.
                        val cm = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                        cm?.setPrimaryClip(clip)
                        Toast.makeText(
                            ctx,
                            ctx.getString(R.string.sg_da_seller_redemption_codes_available_copied_toast, label),
                            Toast.LENGTH_SHORT
                        ).show()
                        onCopy()
                    })
                }

                override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ListingCodeViewHolder {
                    return ListingCodeViewHolder(
                        LayoutInflater.from(viewGroup.context).inflate(R.layout.sg_ticket_sale_listing_code_list_item, viewGroup, false)
                    )
                }
            }

            binding.partnerCodesList.apply {
                this.adapter = adapter
                layoutManager = LinearLayoutManager(context)
            }
        }
    }

    public class ListingCodeViewHolder(
        val view: View
    ) : ViewHolderData<PartnerCode>(view) {

        /**
         * The !! makes holder creation fail at once if the inflated row layout lacks either id.
         */
        val textCode: TextView = view.findViewById<TextView>(com.galrotro.android.ui.R.id.text_code)!!
        val textSeat: TextView = view.findViewById<TextView>(com.galrotro.android.ui.R.id.text_seat)!!

        override fun onBindData(data: PartnerCode) {
            val code: PartnerCode = data

            textCode.text = code.code

            val seatNumber = code.seatNumber

            when {
                // Hiding with GONE lets the row take no space for the seat. Clearing the text
                // keeps a recycled holder from showing the previous row's seat.
                seatNumber.isNullOrEmpty() -> {
                    textSeat.visibility = View.GONE
                    textSeat.text = null
                }

                else -> {
                    textSeat.visibility = View.VISIBLE
                    textSeat.text = code.seatNumber
                }
            }
        }
    }
}
