/*
 * Lets one listener type serve two views, with target holding either the carousel fragment or an
 * extended item view, chosen by classId.
 */
package com.galrotro.eventtickets.view.legacy.carousel

import android.view.View
import com.galrotro.android.dayofevent.DayOfEventNavigatorDelegate

// classId picks the click handler: 0 pops the fragment back stack, anything else forwards an info click.
class TicketsCarouselFragmentClickListener(
    private val classId: Byte,
    private val target: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (classId) {
            0.toByte() -> {
                // Both casts throw ClassCastException if target, the presenter or its navigator is
                // of another type; a null fragmentManager turns the pop into a no-op.
                val fragment = target as TicketsCarouselFragment
                val presenter = fragment.presenter as TicketsCarouselPresenterImpl
                (presenter.dayOfEventNavigator as DayOfEventNavigatorDelegate).fragmentManager?.popBackStack()
            }
            else -> {
                val itemView = target as TicketsCarouselExtendedItemView
                // Nothing happens when no info listener is set.
                itemView.infoClickListener?.invoke(itemView.ticketGroup)
            }
        }
    }
}
