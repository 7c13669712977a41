/*
 * Turns an array of ticket-count labels into rows, each backed by a TicketQuantitySelectorView
 * that is bound through the ItemView interface with an ItemViewModel. The row whose position
 * equals selectedQuantity shows its label from the second array instead of the first.
 */
package com.galrotro.android.event.ga.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.galrotro.android.ui.adapter.recycler.FastListAdapter
import kotlin.properties.Delegates

class TicketQuantityAdapter(
    context: Context,
    numOfTickets: Array<out CharSequence>,
    selectedNumbersOfTickets: Array<out CharSequence>
) : FastListAdapter<CharSequence>(context, numOfTickets.toMutableList()) {

    private val newViewCreator: (Context) -> View = { TicketQuantitySelectorView(it) }

    private val selectedNumbersOfTickets = selectedNumbersOfTickets.toList()

    /**
     * Holds a row position, and -1 matches no row; every assignment, even of the same value,
     * rebinds all rows.
     */
    var selectedQuantity: Int by Delegates.observable(initialValue = -1) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getViewTypeCount(): Int {
        return items.size
    }

    /**
     * Each position gets its own view type, with as many types as there are items, so a recycled
     * view is only reused at the position it was built for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getNewView(context: Context, parent: ViewGroup?): View =
        newViewCreator(context)

    override fun setData(view: View, data: CharSequence, position: Int) {
        val view = view as ItemView
        val isSelected = position == selectedQuantity

        // The second array must be at least as long as the first, or this throws
        // IndexOutOfBoundsException.
        val selectedQuantityCharSequence = selectedNumbersOfTickets[position]
        val viewModel = ItemViewModel(data, selectedQuantityCharSequence, isSelected)
        view.setData(viewModel)
    }

    interface ItemView {
        fun setData(viewModel: ItemViewModel)
    }

    data class ItemViewModel(
        val normalText: CharSequence,
        val selectedText: CharSequence,
        val selected: Boolean
    ) {
        /**
         * For example, with normalText "2", selectedText "2 tickets" and selected true, text is "2
         * tickets".
         */
        val text: CharSequence = if (selected) selectedText else normalText
    }
}
