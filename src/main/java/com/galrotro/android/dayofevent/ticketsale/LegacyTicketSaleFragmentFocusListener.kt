/*
 * Reacts to fields of the ticket-sale fragment gaining focus, with classId picking the field;
 * losing focus does nothing in every branch.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.view.View
import com.galrotro.android.ui.utilities.KeyboardUtils

class LegacyTicketSaleFragmentFocusListener(
    val classId: Int,
    val fragment: LegacyTicketSaleFragment,
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (classId) {
            0 -> if (hasFocus) {
                val binding = fragment.binding
                KeyboardUtils.showKeyboard(binding.price.editPrice)
                // Logged on every focus gain, so refocusing the field logs again.
                fragment.ticketSaleAnalytics.onPriceSelect()
            }
            1 -> if (hasFocus) {
                val binding = fragment.binding
                KeyboardUtils.showKeyboard(binding.paidPerTicket.editPrice)
            }
            else -> if (hasFocus) {
                // Any classId other than 0 or 1 only logs the splits event and opens no keyboard.
                fragment.ticketSaleAnalytics.onSplitsShown()
            }
        }
    }

}
