package com.galrotro.eventtickets.view.legacy.ticketsale

import android.content.Context
import android.view.View
import android.widget.TextView
import com.galrotro.android.R
import com.galrotro.android.ui.adapter.viewholders.ViewHolderData
import com.galrotro.android.ui.bottomsheet.GalroTroBottomSheetDialog
import com.galrotro.api.model.tickets.PartnerCode
import com.galrotro.eventtickets.view.databinding.SgTicketSalePartnerCodesBottomSheetBinding

class TicketSalePartnerCodesBottomSheetDialog(context: Context) : GalroTroBottomSheetDialog(context) {
    /**
     * Defaults to a no-op, so taps do nothing until a handler is assigned.
     */
    var onCopy: () -> Unit = {}
    /**
     * No parent is needed because setContentView supplies the container.
     */
    private val binding: SgTicketSalePartnerCodesBottomSheetBinding =
        SgTicketSalePartnerCodesBottomSheetBinding.inflate(layoutInflater, null, false)

    init {
        setContentView(binding.root)
    }

    class ListingCodeViewHolder(val view: View) : ViewHolderData<PartnerCode>(view) {
        val textCode: TextView = view.findViewById<TextView>(R.id.text_code)!!
        val textSeat: TextView = view.findViewById<TextView>(R.id.text_seat)!!

        override fun onBindData(partnerCode: PartnerCode) {
            textCode.text = partnerCode.code
            // A null or empty seat hides the line; VISIBLE is set explicitly because holders are
            // reused.
            if (partnerCode.seatNumber.isNullOrEmpty()) {
                textSeat.visibility = View.GONE
            } else {
                textSeat.visibility = View.VISIBLE
                textSeat.text = partnerCode.seatNumber
            }
        }
    }
}
