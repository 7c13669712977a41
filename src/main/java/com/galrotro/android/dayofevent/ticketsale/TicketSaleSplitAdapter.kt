/*
 * Supplies the spinner's closed view and its drop-down rows, both built with
 * TicketSaleSplitViewHolder. Each position binds the SplitOption stored at that index in data.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.ui.adapter.MaterialSpinnerAdapter
import com.galrotro.domain.common.model.sales.SplitOption

class TicketSaleSplitAdapter : MaterialSpinnerAdapter<Any, RecyclerView.ViewHolder, RecyclerView.ViewHolder>() {
    override fun onCreateNormalViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return TicketSaleSplitViewHolder(parent)
    }

    override fun onCreateDropDownViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return TicketSaleSplitViewHolder(parent)
    }

    /**
     * The items are typed as Any, so each bind casts to SplitOption. Any other item type fails at
     * runtime, in both the closed view and the drop-down.
     */
    override fun onBindNormalViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as TicketSaleSplitViewHolder).onBindData(data[position] as SplitOption)
    }

    override fun onBindDropDownViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as TicketSaleSplitViewHolder).onBindData(data[position] as SplitOption)
    }
}
