/*
 * Removes the recommended-price hint from layout and clears its text.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.view.View
import com.galrotro.android.ui.widgets.GalroTroTextView

class LegacyTicketSaleFragmentHideRunnable(
    val textUseRecommended: GalroTroTextView,
) : Runnable {

    override fun run() {
        textUseRecommended.visibility = View.GONE
        textUseRecommended.text = null
    }

}
