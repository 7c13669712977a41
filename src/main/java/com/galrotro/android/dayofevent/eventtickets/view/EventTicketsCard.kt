/*
 * Serves as the base for ticket cards built on CarouselCardView. Subclasses supply the ticket,
 * display mode, colors, brightness flag and barcode view. The base gives each card a bottom margin
 * when attached and pushes those values into the barcode view in onChanged.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.galrotro.android.cardview.widget.CarouselCardView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.domain.common.model.rally.Colors
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup

@Suppress("UnnecessaryAbstractClass")
abstract class EventTicketsCard(context: Context, attrs: AttributeSet?, defStyle: Int) : CarouselCardView(context, attrs, defStyle), EventTicketEpoxyView {
    abstract val brightnessModeEnabled: Boolean

    abstract var colors: Colors

    abstract var displayMode: EventTicketGroup.DisplayMode

    abstract val eventTicketMsvView: EventTicketMsv

    abstract var ticket: EventTicket

    /**
     * This is final, so every card gets the margin. The parent must supply MarginLayoutParams, or
     * the cast throws.
     */
    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val params = layoutParams as ViewGroup.MarginLayoutParams
        // Each attach resets the margins to 0, 0, 0 and 6dp.
        params.setMargins(
            0,
            0,
            0,
            6.dpToPx(context)
        )
        // Assigning layoutParams requests a new layout with the changed margin.
        layoutParams = params
    }

    /**
     * Subclasses must set every abstract property before calling this; hidePhotoTag is always
     * false.
     */
    open fun onChanged() {
        eventTicketMsvView.setData(
            ticket,
            displayMode,
            colors,
            brightnessModeEnabled,
            hidePhotoTag = false,
        )
    }
}
