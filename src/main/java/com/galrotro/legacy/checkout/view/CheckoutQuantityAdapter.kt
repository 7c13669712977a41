/*
 * Supplies the quantity spinner: each Int in data becomes a pluralized label, worded for e-tickets
 * when isEticket is set. One holder class serves both the closed spinner view and the dropdown
 * entries, told apart by isDropDownView. Both bind paths read the adapter's enabled and isEticket
 * values at bind time.
 */
package com.galrotro.legacy.checkout.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.ui.adapter.MaterialSpinnerAdapter

@StabilityInferred(parameters = 0)
class CheckoutQuantityAdapter :
    MaterialSpinnerAdapter<Int, CheckoutQuantityAdapter.ViewHolderQuantity, CheckoutQuantityAdapter.ViewHolderQuantity>() {

    /**
     * The quantity value itself serves as the id, so duplicate quantities share an id.
     */
    override fun getItemId(position: Int): Long {
        return data[position].toLong()
    }

    override fun onCreateNormalViewHolder(parent: ViewGroup): ViewHolderQuantity {
        return ViewHolderQuantity(parent, false)
    }

    override fun onBindNormalViewHolder(holder: ViewHolderQuantity, position: Int) {
        holder.setData(
            quantity = data[position],
            enabled = this.enabled,
            isEticket = this.isEticket,
        )
    }

    override fun onCreateDropDownViewHolder(parent: ViewGroup): ViewHolderQuantity {
        return ViewHolderQuantity(parent, true)
    }

    override fun onBindDropDownViewHolder(holder: ViewHolderQuantity, position: Int) {
        holder.setData(
            quantity = data[position],
            enabled = this.enabled,
            isEticket = this.isEticket,
        )
    }

    /**
     * Read on each bind to choose which plural resource labels the quantities.
     */
    var isEticket: Boolean = false

    @StabilityInferred(parameters = 0)
    class ViewHolderQuantity(parent: ViewGroup, val isDropDownView: Boolean) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_checkout_quantity_spinner, parent, false)
    ) {
        val textItem: TextView = itemView.findViewById<TextView>(R.id.textItem)!!
        val imageDropDown: ImageView = itemView.findViewById<ImageView>(R.id.imageDropDown)!!

        /**
         * Dropdown entries never show the arrow. It is hidden once here, and setData leaves it
         * untouched for them.
         */
        init {
            if (isDropDownView) {
                imageDropDown.visibility = View.GONE
            }
        }

        fun setData(quantity: Int, enabled: Boolean, isEticket: Boolean) {
            val quantityRes = when (isEticket) {
                true -> R.plurals.cl_eligible_listing_quantity_option_display_text_eticket
                false -> R.plurals.cl_eligible_listing_quantity_option_display_text
            }
            // quantity is passed twice, once to pick the plural form and once as the format
            // argument; for example, 1 selects the singular form formatted with 1.
            textItem.text = itemView.resources.getQuantityString(
                quantityRes,
                quantity,
                quantity,
            )

            // Only the closed view shows the arrow, and only while the spinner is enabled.
            if (!isDropDownView) {
                imageDropDown.visibility = if (enabled) View.VISIBLE else View.GONE
            }
        }
    }
}
