package com.galrotro.legacy.checkout.view

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.galrotro.android.ui.dialogs.GalroTroAlertDialogBuilder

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

    /**
     * Warns that a purchase is still running, as the fragment's own back handling does: the
     * positive button only dismisses, and the negative one dismisses and calls the listener.
     */
    fun show() {
        GalroTroAlertDialogBuilder(activity).apply {
            setTitle(R.string.ticket_alert_title)
            contentText = activity.getText(R.string.ticket_alert_message)

            setPositiveButton(R.string.allow)
            positiveClickListener = GalroTroAlertDialogBuilder.OnDialogButtonClickListener { dialog, _ -> dialog.dismiss() }

            negativeText = activity.getString(R.string.cancel)
            // The same as CheckoutClickListener's dialog click: dismiss, then tell the listener.
            negativeClickListener = GalroTroAlertDialogBuilder.OnDialogButtonClickListener { dialog, _ ->
                dialog.dismiss()
                listener?.onLeave()
            }

            build()?.show()
        }
    }
}
