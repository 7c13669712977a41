/*
 * Shows a ticket's notes on a lightly tinted card and hides the card when the ticket or its notes
 * are null. The tint is the icon foreground color at low alpha.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import com.galrotro.android.dayofevent.eventtickets.databinding.SgAdHocInformationCardBinding
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.rally.Colors
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.java.util.toColorIntOrNull

public class EventTicketsAdHocInformation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private val binding: SgAdHocInformationCardBinding =
        SgAdHocInformationCardBinding.inflate(layoutInflater, this)

    public fun setData(ticket: EventTicket?, colors: Colors) {
        val ticketData = ticket ?: kotlin.run {
            visibility = View.GONE
            return
        }

        // Only the notes decide visibility; colors affect the background alone.
        val notes = ticketData.notes
        if (notes != null) {
            binding.adHocInfoText.text = notes

            // Background
            val colorToShow = colors.iconForeground.toColorIntOrNull()
            // An unparseable color leaves whatever background the view already had.
            if (colorToShow != null) {
                // Keeps the color's RGB channels and replaces only its alpha.
                val backgroundColorWithAlpha = ColorUtils.setAlphaComponent(colorToShow, 20) // 8%
                background = ColorDrawable(backgroundColorWithAlpha)
            }

            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }
}
