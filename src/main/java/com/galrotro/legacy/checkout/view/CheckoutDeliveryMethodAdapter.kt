/*
 * Shows the purchase delivery options as rows of a spinner, with one view holder class serving
 * both the closed spinner view and its drop-down rows. The adapter picks the item by position from
 * the base class's data, and each holder builds that row's title, icon, description and drop-down
 * arrow from one PurchaseDelivery. Both holder kinds share one currency formatter, which is used
 * only when a delivery has a price above zero.
 */
package com.galrotro.legacy.checkout.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.ui.adapter.MaterialSpinnerAdapter
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.views.FirstLineCenteredIconTextView
import com.galrotro.android.utilities.CurrencyFormatting
import com.galrotro.api.model.checkout.PurchaseDelivery
import java.math.BigDecimal

@StabilityInferred(parameters = 0)
internal class CheckoutDeliveryMethodAdapter : MaterialSpinnerAdapter<PurchaseDelivery,
        CheckoutDeliveryMethodAdapter.ViewHolderDeliveryMethod,
        CheckoutDeliveryMethodAdapter.ViewHolderDeliveryMethod>() {

    /**
     * Created once per adapter and handed to every holder, so rows don't each build their own
     * formatter.
     */
    val currencyFormatter = CurrencyFormatting.newDecimalCurrencyFormatter()

    /**
     * Uses the delivery's own id rather than the position, so an item keeps its id if the list is
     * reordered.
     */
    override fun getItemId(position: Int): Long = data[position].id

    override fun onBindNormalViewHolder(holder: ViewHolderDeliveryMethod, position: Int) {
        // The closed spinner view shows the drop-down arrow only while the adapter's enabled flag
        // is true.
        holder.setData(data[position], enabled)
    }

    override fun onBindDropDownViewHolder(holder: ViewHolderDeliveryMethod, position: Int) {
        // Drop-down rows never show the arrow; it would only repeat the one on the closed view.
        holder.setData(data[position], false)
    }

    override fun onCreateNormalViewHolder(parent: ViewGroup): ViewHolderDeliveryMethod = ViewHolderDeliveryMethod(parent, currencyFormatter)

    override fun onCreateDropDownViewHolder(parent: ViewGroup): ViewHolderDeliveryMethod = ViewHolderDeliveryMethod(parent, currencyFormatter)

    class ViewHolderDeliveryMethod(parent: ViewGroup, val currencyFormatter: (BigDecimal) -> String) : RecyclerView.ViewHolder(
        LayoutInflater
            .from(parent.context).inflate(R.layout.checkout_item_delivery_method_view, parent, false)
    ) {
        // The non-null assertion throws at once if the inflated layout lacks this view.
        val viewInfo: FirstLineCenteredIconTextView = itemView.findViewById<FirstLineCenteredIconTextView>(R.id.viewInfo)!!
        val imageDropDown: ImageView = itemView.findViewById<ImageView>(R.id.imageDropDown)!!

        fun setData(purchaseDelivery: PurchaseDelivery, showDropDown: Boolean) {
            val context = itemView.context
            // Only the "electronic" type gets a localized name; any other type shows the name from
            // the model.
            val name = when (purchaseDelivery.type) {
                "electronic" -> context.getString(R.string.purchase_delivery_electronic)
                else -> purchaseDelivery.name
            }

            // signum checks the value rather than its scale, so both 0 and 0.00 count as free; a
            // null price gives false here.
            val noFee = purchaseDelivery.price?.signum() == 0

            val title = when {
                // A null price and a zero price both get the "free" title, so the price is
                // formatted only when it is non-zero.
                purchaseDelivery.price == null || noFee -> itemView.resources.getString(R.string.checkout_delivery_fee_free, name)

                else -> itemView.resources.getString(R.string.checkout_delivery_fee, name, currencyFormatter(purchaseDelivery.price!!))
            }

            // Only "ship" gets the shipping icon; "electronic" and any unknown type fall back to
            // the mobile icon.
            val icon = when (purchaseDelivery.type) {
                "ship" -> R.drawable.ic_purchase_delivery_shipping_vector_default
                else   -> R.drawable.ic_purchase_delivery_mobile_vector_default
            }
            viewInfo.setImage(icon)

            val description = purchaseDelivery.description
            viewInfo.setText(title, description)
            viewInfo.checkNextLayout = true

            // INVISIBLE keeps the arrow's space in the layout, so the row's width stays the same
            // with or without it.
            imageDropDown.visibility = if (showDropDown) View.VISIBLE else View.INVISIBLE
        }
    }
}
