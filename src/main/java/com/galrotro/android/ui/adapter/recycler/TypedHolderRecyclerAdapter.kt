/*
 * Builds on the list adapter with typed row views: each holder wraps a view from onCreateView,
 * which by default inflates the shipping address row layout. Binding is final here. It sets the
 * item on the view, attaches one shared click listener, then calls onAfterBindViewHolder for
 * subclass binding.
 */
package com.galrotro.android.ui.adapter.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galrotro.android.R
import com.galrotro.android.shippingaddress.view.ShippingAddressItemView
import com.galrotro.android.ui.adapter.recycler.holder.AdapterItemView
import com.galrotro.android.ui.adapter.recycler.holder.TypedHolder

abstract class TypedHolderRecyclerAdapter<ItemType, ViewType>(data: ArrayList<ItemType>) :
    BaseRecyclerAdapter<ItemType, TypedHolder<ViewType>>(data) where ViewType : View, ViewType :
    AdapterItemView<ItemType> {
    var itemClickListener: ((ItemType) -> Unit)? = null

    // Passes the item of a clicked row on to itemClickListener
    val viewClickListener: View.OnClickListener = View.OnClickListener { view ->
        val position = (view.layoutParams as RecyclerView.LayoutParams).bindingAdapterPosition
        // The position is read from the row's layout params at click time, so it follows moves
        // made since binding; a row at NO_POSITION is ignored.
        if (position != RecyclerView.NO_POSITION) {
            itemClickListener?.invoke(items[position])
        }
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypedHolder<ViewType> {
        return TypedHolder<ViewType>(onCreateView(parent))
    }

    @Suppress("UNCHECKED_CAST")
    open fun onCreateView(parent: ViewGroup): ViewType {
        // The layout's root must be a ShippingAddressItemView or the first cast throws; the cast
        // to ViewType is unchecked.
        return LayoutInflater.from(parent.getContext())
            .inflate(R.layout.row_shipping_address, parent, false) as ShippingAddressItemView as ViewType
    }

    final override fun onBindViewHolder(holder: TypedHolder<ViewType>, data: ItemType) {
        holder.view.data = data
        holder.view.setOnClickListener(viewClickListener)
        onAfterBindViewHolder(holder, data)
    }

    abstract fun onAfterBindViewHolder(holder: TypedHolder<ViewType>, data: ItemType)
}
