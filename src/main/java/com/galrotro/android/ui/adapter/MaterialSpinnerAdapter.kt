package com.galrotro.android.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import androidx.recyclerview.widget.RecyclerView

import com.galrotro.android.R
import com.galrotro.android.design.typography.Typestyles.applyTypestyle
import com.galrotro.android.ui.databinding.SgItemSpinnerDropDownBinding
import com.galrotro.android.ui.databinding.SgItemSpinnerSelectionBinding
import com.galrotro.android.ui.view.ViewUtils

abstract class MaterialSpinnerAdapter<DataType, ViewHolderNormal : RecyclerView.ViewHolder, ViewHolderDropDown : RecyclerView.ViewHolder> : BaseAdapter() {
    /**
     * getCount reads this list's size on every call, so changes show only after
     * notifyDataSetChanged.
     */
    val _data = ArrayList<DataType>()
    var enabled: Boolean = true

    final override fun getCount(): Int {
        return _data.size
    }

    final override fun getItem(position: Int): Any? {
        return _data[position]
    }

    /**
     * Equal items share an id, and a null item gets 0. For example, two equal strings return the
     * same id.
     */
    final override fun getItemId(position: Int): Long {
        val item = _data[position]
        return if (item != null) item.hashCode().toLong() else 0
    }

    /**
     * Assumes this is a SimpleSpinnerAdapter, because the casts throw ClassCastException for any
     * other subclass.
     */
    final override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: RecyclerView.ViewHolder
        val rootView: View
        if (convertView == null) {
            val binding = SgItemSpinnerSelectionBinding.inflate(
                LayoutInflater.from(parent.context),
                null,
                false
            )
            val normalHolder = SimpleSpinnerAdapter.ViewHolderNormal(binding)
            (this as SimpleSpinnerAdapter<DataType>).typeface?.let {
                normalHolder.binding.textItem.applyTypestyle(it)
            }
            holder = normalHolder
            ViewUtils.updatePadding(holder.itemView, null, null, null, null)
            rootView = holder.itemView
            // Storing the holder as a tag lets a recycled convertView reuse its bindings without
            // another lookup.
            rootView.setTag(R.id.sg_material_spinner_view_holder, holder)
        } else {
            holder = convertView.getTag(R.id.sg_material_spinner_view_holder) as RecyclerView.ViewHolder
            rootView = convertView
        }
        val adapter = this as SimpleSpinnerAdapter<DataType>
        val normalHolder = holder as SimpleSpinnerAdapter.ViewHolderNormal
        normalHolder.binding.textItem.text = adapter.normalTextFunction.invoke(_data[position])
        // enabled is read on every bind, so toggling it and notifying the adapter shows or hides
        // the arrow.
        normalHolder.binding.imageDropDown.visibility = if (adapter.enabled) View.VISIBLE else View.GONE
        return rootView
    }

    final override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: RecyclerView.ViewHolder
        var rootView: View
        if (convertView == null) {
            // With a null parent, the root's layout_ attributes from the XML are not applied.
            rootView = LayoutInflater.from(parent.context).inflate(
                R.layout.sg_item_spinner_drop_down,
                null,
                false
            )
            val binding = SgItemSpinnerDropDownBinding.bind(rootView)
            holder = SimpleSpinnerAdapter.ViewHolderDropDown(binding)
            ViewUtils.updatePadding(holder.itemView, null, null, null, null)
            rootView = holder.itemView
            rootView.setTag(R.id.sg_material_spinner_view_holder, holder)
        } else {
            holder = convertView.getTag(R.id.sg_material_spinner_view_holder) as RecyclerView.ViewHolder
            rootView = convertView
        }
        val adapter = this as SimpleSpinnerAdapter<DataType>
        val dropDownHolder = holder as SimpleSpinnerAdapter.ViewHolderDropDown
        dropDownHolder.binding.textItem.text = adapter.dropDownTextFunction.invoke(_data[position])
        return rootView
    }
}
