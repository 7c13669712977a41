/*
 * Feeds UserViewModel rows to an AdapterView, and builds dropdown and normal rows through one
 * shared method. Its Filter returns results through publishResults, which replaces the list and
 * notifies observers so the view redraws.
 */
package com.galrotro.android.dayofevent.transfer

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import com.galrotro.android.transfer.UserViewModel

class TransferSuggestionsAdapter : BaseAdapter(), Filterable {

    /**
     * Must be assigned before getCount, getItem or a row view is requested, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: List<UserViewModel>

    override fun getAutofillOptions(): Array<CharSequence> = emptyArray()

    override fun getCount(): Int = data.size

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        getViewInternal(position, convertView, parent)

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            constraint.toString()
            throw NullPointerException()
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Null results or null values keep the current list and skip the change notification.
            if (results?.values == null) return
            data = results.values as List<UserViewModel>
            notifyDataSetChanged()
        }
    }

    override fun getItem(position: Int): Any = data[position]

    /**
     * IDs are positions, so a row's ID changes whenever filtering replaces the list.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        getViewInternal(position, convertView, parent)

    fun getViewInternal(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuse expects the holder in the recycled view's tag, and a null or different tag fails
        // this cast.
        val holder: TransferSuggestionViewHolder = if (convertView != null) {
            (convertView.tag as TransferSuggestionViewHolder)
        } else {
            TransferSuggestionViewHolder(parent)
        }

        val userViewModel = data[position].also { holder.userViewModel = it }

        userViewModel.transferTargets()

        throw NullPointerException()
    }
}
