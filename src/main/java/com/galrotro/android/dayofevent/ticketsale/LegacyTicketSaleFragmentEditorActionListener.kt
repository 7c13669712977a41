/*
 * Hides the price field's keyboard on the Done action and reports it handled; any other action
 * returns false so the TextView's default handling still runs.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.galrotro.android.ui.utilities.KeyboardUtils

class LegacyTicketSaleFragmentEditorActionListener(
    val fragment: LegacyTicketSaleFragment
) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false
        }

        val binding = fragment.binding
        KeyboardUtils.hideKeyboard(binding.price.editPrice, true)

        return true
    }

}
