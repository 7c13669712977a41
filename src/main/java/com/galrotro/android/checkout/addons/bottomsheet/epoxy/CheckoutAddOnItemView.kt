/*
 * Flat card for one add-on; it inflates its layout, injects an image loader and routes clicks to a
 * listener. A tap anywhere on the card is forwarded to the check-box delegate view, so both paths
 * end in the same onCheckBoxClicked call.
 */
package com.galrotro.android.checkout.addons.bottomsheet.epoxy

import android.content.Context
import androidx.cardview.widget.CardView
import com.galrotro.android.R
import com.galrotro.android.ui.util.CustomViewUtil
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.setDebounceOnClickListener
import com.galrotro.api.model.checkout.PurchaseProduct
import com.sebchlan.picassocompat.PicassoCompat
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_checkout_add_on_item.view.check_box_delegate

class CheckoutAddOnItemView @JvmOverloads constructor(
    context: Context
) : CardView(
    context,
    null,
    0
) {

    companion object {
        data class PriceText(
            val quantity: String,
            val prefix: String,
            val price: String,
            val fees: String
        )
    }

    interface Listener {

        fun onFullItemClicked(selected: Boolean, addOn: PurchaseProduct.AddOn, quantity: Int)
        fun onCheckBoxClicked(selected: Boolean, addOn: PurchaseProduct.AddOn)
    }

    lateinit var listener: Listener

    lateinit var addOn: PurchaseProduct.AddOn

    var quantity: Int = 0

    var addOnSelected: Boolean = false

    @Inject
    lateinit var picasso: PicassoCompat

    var isLast = false

    init {
        // Inflation is followed by injection, which fills the lateinit picasso field.
        CustomViewUtil.initializeCustomView(this, R.layout.view_checkout_add_on_item).inject(this)

        // Different ripple effect
        this.foreground = DrawableUtil.getDefaultRipple(context, false)
        this.isClickable = true
        // Card view properties
        this.cardElevation = dpToPx(0f, context)
        this.useCompatPadding = false
        this.radius = dpToPx(0f, context)

        // The card's click is debounced, then replayed as a click on the check box.
        this.setDebounceOnClickListener(
            onClick = {
                check_box_delegate.callOnClick()
            }
        )

        check_box_delegate.setOnClickListener {
            // Reports the toggled state without changing addOnSelected; the field changes only
            // when it is assigned from outside.
            listener.onCheckBoxClicked(!addOnSelected, addOn)
        }
    }
}
