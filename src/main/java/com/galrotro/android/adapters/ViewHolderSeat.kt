/*
 * Holds one checkout spinner row that shows the seat text for a seat option and, if enabled, a
 * drop-down arrow.
 */
package com.galrotro.android.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.R
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.api.model.checkout.PurchaseProduct

class ViewHolderSeat(
    parent: ViewGroup,
    val showDropDown: Boolean
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_checkout_spinner, parent, false)
) {

    val text: GalroTroTextView = itemView.findViewById<GalroTroTextView>(R.id.text_item)!!
    val dropDownImage: ImageView = itemView.findViewById<ImageView>(R.id.image_drop_down)!!

    /**
     * The seat count picks the plural form and seatsFormatted fills it, so one seat uses the
     * singular text.
     */
    fun setData(data: PurchaseProduct.SeatOption, itemCount: Int) {
        text.text = itemView.context.resources.getQuantityString(
            R.plurals.checkout_seat_fmt,
            data.seats.size,
            data.seatsFormatted
        )

        // The arrow shows only when a drop-down is enabled and there is more than one option. With
        // itemCount 1 it is GONE and takes no space.
        dropDownImage.visibility = if (showDropDown && itemCount > 1) View.VISIBLE else View.GONE
    }
}
