/*
 * Holds one add-on quantity row whose quantity_text button, when tapped (debounced), calls
 * listener.onItemUnselected if alreadySelected is true, else onItemSelected(quantity).
 * AddOnQuantityItemViewModel_ sets these fields and then draws the button's text, pressed state
 * and margin from them.
 */
package com.galrotro.android.checkout.addons.bottomsheet.quantity

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.R
import com.galrotro.android.ui.util.CustomViewUtil
import com.galrotro.android.ui.utilities.setDebounceOnClickListener
import com.galrotro.android.ui.widgets.GalroTroButton

class AddOnQuantityItemView(context: Context) : ConstraintLayout(context, null, 0) {
    var quantity: Int = 0

    var isLast = false

    /**
     * Must be assigned before the first tap, because reading an unassigned lateinit property
     * throws.
     */
    lateinit var listener: Listener

    var alreadySelected = false

    init {
        CustomViewUtil.initializeCustomView(this, R.layout.view_checkout_add_on_quantity_item)

        val quantityText = findViewById<GalroTroButton>(R.id.quantity_text)!!
        quantityText.setDebounceOnClickListener {
            if (alreadySelected) {
                listener.onItemUnselected()
            } else {
                listener.onItemSelected(quantity)
            }
        }
    }

    interface Listener {
        fun onItemSelected(quantity: Int)
        fun onItemUnselected()
    }
}
