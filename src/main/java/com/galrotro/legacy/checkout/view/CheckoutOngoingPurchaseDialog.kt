package com.galrotro.legacy.checkout.view

import android.app.Activity
import androidx.fragment.app.FragmentActivity

class CheckoutOngoingPurchaseDialog(
    activity: FragmentActivity,
) {
    /**
     * Called through CheckoutClickListener when the dialog button is clicked; with null, nothing
     * happens.
     */
    var listener: Listener? = null
    private val activity: Activity = activity

    interface Listener {
        fun onLeave()
    }
}
