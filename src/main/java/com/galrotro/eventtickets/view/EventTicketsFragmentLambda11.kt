package com.galrotro.eventtickets.view

import android.content.DialogInterface
import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsPresenterImpl

/**
 * Resets the presenter's transfer action mode when a dialog is dismissed.
 */
class EventTicketsFragmentLambda11(
    val fragment: EventTicketsFragment
) : DialogInterface.OnDismissListener {
    /**
     * Any dismissal, including cancel, returns the presenter to STANDARD, so transfer mode never
     * outlives its dialog.
     */
    override fun onDismiss(
        dialog: DialogInterface?
    ) {
        (fragment.presenter as EventTicketsPresenterImpl).actionMode = EventTicketsPresenterImpl.TransferListingActionMode.STANDARD
    }
}
