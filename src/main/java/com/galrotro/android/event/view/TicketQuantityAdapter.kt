/*
 * Shows ticket quantities as a list, one view per position, where the position equal to
 * selectedQuantity shows its entry from selectedNumbers instead of its normal label. Each row's
 * text and selected state are wrapped in an ItemViewModel and handed to the view through ItemView.
 */
package com.galrotro.android.event.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.galrotro.android.event.ui.legacy.LegacyTicketQuantityCircleView
import com.galrotro.android.ui.adapter.recycler.FastListAdapter
import kotlin.properties.Delegates

class TicketQuantityAdapter(
        context: Context,
        quantities: Array<CharSequence>,
        selectedNumbers: Array<CharSequence>
) : FastListAdapter<CharSequence>(context, quantities.toMutableList()) {

    constructor() : this(null!!, arrayOf(), arrayOf())

    val newViewCreator: (Context) -> View = { ctx -> LegacyTicketQuantityCircleView(ctx) }
    val selectedNumbersOfTickets = selectedNumbers.toList()

    /**
     * Starts at -1, which matches no position, so nothing is selected; every assignment, even of
     * the same value, redraws all rows.
     */
    var selectedQuantity: Int by Delegates.observable(-1)
    { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun getNewView(context: Context, parent: ViewGroup?): View {
        return newViewCreator.invoke(context)
    }

    /**
     * Giving each position its own type, count types in all, keeps a recycled view from being
     * reused at another position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getViewTypeCount(): Int {
        return count
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * selectedNumbers must be at least as long as quantities or this lookup throws; with
     * selectedQuantity 2, only position 2 shows its selected text.
     */
    override fun setData(view: View, item: CharSequence, position: Int) {
        val selected = position == selectedQuantity
        (view as ItemView).setData(
                ItemViewModel(
                        normalText = item,
                        selectedText = selectedNumbersOfTickets[position],
                        selected = selected
                )
        )
    }

    data class ItemViewModel(
            val normalText: CharSequence,
            val selectedText: CharSequence,
            val selected: Boolean
    ) {
        // Text to display, depending on whether this quantity is selected
        val text: CharSequence = if (selected) selectedText else normalText
    }

    interface ItemView {
        fun setData(item: ItemViewModel)
    }
}
