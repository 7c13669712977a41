/*
 * Base spinner adapter that keeps its items in one list and reuses RecyclerView-style holders for
 * both the closed view and the drop-down rows. Subclasses supply creation and binding for each
 * kind. getView and getDropDownView create a holder only when no recycled view is offered and tag
 * it onto the root view; otherwise they recover it from the tag before binding.
 */
package com.galrotro.android.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import androidx.recyclerview.widget.RecyclerView

import com.galrotro.android.R
import com.galrotro.android.ui.view.ViewUtils

abstract class MaterialSpinnerAdapter<DataType, ViewHolderNormal : RecyclerView.ViewHolder, ViewHolderDropDown : RecyclerView.ViewHolder> : BaseAdapter() {
    /**
     * Public and mutable so subclasses can read items at bind time; changing it directly skips
     * notifyDataSetChanged.
     */
    val _data = ArrayList<DataType>()

    /**
     * The items on offer, in order. Replace them with setData.
     */
    val data: List<DataType>
        get() = _data

    var enabled: Boolean = true

    /**
     * Replaces every item and redraws the spinner.
     */
    fun setData(data: List<DataType>) {
        // The items are copied in, so later changes to the caller's list do not reach the spinner.
        _data.clear()
        _data.addAll(data)
        notifyDataSetChanged()
    }

    abstract fun onCreateNormalViewHolder(parent: ViewGroup): ViewHolderNormal

    abstract fun onBindNormalViewHolder(holder: ViewHolderNormal, position: Int)

    abstract fun onCreateDropDownViewHolder(parent: ViewGroup): ViewHolderDropDown

    abstract fun onBindDropDownViewHolder(holder: ViewHolderDropDown, position: Int)

    final override fun getCount(): Int {
        return _data.size
    }

    override fun getItem(position: Int): DataType {
        return _data[position]
    }

    /**
     * Ids come from hashCode, so equal items share an id and a null item gets 0.
     */
    override fun getItemId(position: Int): Long {
        val item = _data[position]
        return if (item != null) item.hashCode().toLong() else 0
    }

    /**
     * A recycled convertView keeps its holder as a tag, so its views are bound again without
     * another lookup.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolderNormal
        val rootView: View
        if (convertView == null) {
            holder = onCreateNormalViewHolder(parent)
            ViewUtils.updatePadding(holder.itemView, null, null, null, null)
            rootView = holder.itemView
            // Storing the holder under a resource-id tag lets the else branch recover it when this
            // view comes back as convertView.
            rootView.setTag(R.id.sg_material_spinner_view_holder, holder)
        } else {
            holder = convertView.getTag(R.id.sg_material_spinner_view_holder) as ViewHolderNormal
            rootView = convertView
        }
        onBindNormalViewHolder(holder, position)
        return rootView
    }

    /**
     * Same pattern as getView but with the drop-down holder type, so the two kinds of view are
     * created and bound separately.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolderDropDown
        val rootView: View
        if (convertView == null) {
            holder = onCreateDropDownViewHolder(parent)
            ViewUtils.updatePadding(holder.itemView, null, null, null, null)
            rootView = holder.itemView
            rootView.setTag(R.id.sg_material_spinner_view_holder, holder)
        } else {
            holder = convertView.getTag(R.id.sg_material_spinner_view_holder) as ViewHolderDropDown
            rootView = convertView
        }
        onBindDropDownViewHolder(holder, position)
        return rootView
    }
}
