/*
 * Shows the add-on sheet's bottom button: it inflates its layout and sends each click on the add
 * button to the listener. isLoading and itemsSelected are only stored here; the Epoxy model sets
 * them and its post-bind step reads them.
 */
package com.galrotro.android.checkout.addons.bottomsheet.epoxy

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.R
import com.galrotro.android.ui.util.CustomViewUtil
import com.galrotro.android.ui.widgets.GalroTroButton

class CheckoutAddOnBottomButtonsView @JvmOverloads constructor(
    context: Context
) : ConstraintLayout(
    context,
    null,
    0
) {

    interface Listener {
        fun onDialogContinueSkipClicked()
    }

    var isLoading: Boolean = false

    var itemsSelected: Int = 0

    lateinit var listener: Listener

    init {
        CustomViewUtil.initializeCustomView(this, R.layout.view_checkout_add_on_bottom_buttons)

        this.findViewById<GalroTroButton>(R.id.add)!!.setOnClickListener {
            listener.onDialogContinueSkipClicked()
        }
    }
}
