/*
 * Inflates a purchase_product_seat row and binds a seat option to it, titling the row with a
 * plural string chosen by seat count and showing the drop-down arrow only when enabled and count
 * exceeds one.
 */
package com.galrotro.legacy.checkout.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.api.model.checkout.PurchaseProduct

class ViewHolderSeat(
    parent: ViewGroup,
    val showDropDown: Boolean,
) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.purchase_product_seat, parent, false)) {
    val text: GalroTroTextView = itemView.findViewById<GalroTroTextView>(R.id.text)!!
    val dropDownImage: ImageView = itemView.findViewById<ImageView>(R.id.dropDownImage)!!
    fun setData(
        data: PurchaseProduct.SeatOption,
        count: Int,
    ) {
        // The seat count picks the plural form and seatsFormatted fills its placeholder; in
        // English one seat picks the singular form, three the other form.
        val str = itemView.context.resources.getQuantityString(R.plurals.checkoutSingleSeatRowTitle, data.seats.size, data.seatsFormatted)
        text.text = str
        // With showDropDown true and count 1 the arrow is hidden; GONE also frees its layout
        // space.
        dropDownImage.visibility = if (showDropDown && count > 1) View.VISIBLE else View.GONE
    }
}
