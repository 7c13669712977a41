/*
 * Colored bottom sheet confirming an NFL listing, with a title that uses the plural form chosen by
 * quantity. Callers set quantity before the dialog is created, because onCreate reads it once to
 * build the title. The value round-trips through the dialog's instance-state bundle under one key.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.galrotro.android.dayofevent.ticketsale.databinding.SgTicketSaleNflListingSuccessBottomSheetBinding
import com.galrotro.android.ui.bottomsheet.GalroTroBottomSheetDialog

internal class TicketSaleNFLSuccessBottomSheetDialog(
    activity: AppCompatActivity,
) : GalroTroBottomSheetDialog(activity, R.style.SG_ThemeOverlay_BottomSheetDialog_GalroTroColored) {

    var quantity: Int = 0

    companion object {
        private const val NFL_SUCCESS_QUANTITY = "SUCCESS_QUANTITY"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = SgTicketSaleNflListingSuccessBottomSheetBinding.inflate(layoutInflater)

        // Quantity both selects the plural form and fills the format argument, so a quantity of 3
        // yields that plural's text with 3 inserted.
        binding.tvTitle.text = context.resources.getQuantityString(R.plurals.sg_ticket_sale_nfl_success_subtitle, quantity, quantity)

        binding.dismissButton.setOnClickListener {
            dismiss()
        }

        setContentView(binding.root)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Bundle.getInt returns 0 when the key is absent.
        val quantityString = savedInstanceState.getInt(NFL_SUCCESS_QUANTITY)
        quantity = quantityString
    }

    override fun onSaveInstanceState(): Bundle {
        return bundleOf(NFL_SUCCESS_QUANTITY to quantity)
    }
}
