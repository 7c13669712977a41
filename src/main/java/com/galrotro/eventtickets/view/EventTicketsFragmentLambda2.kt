/*
 * Handles a selection from the Google Wallet bottom sheet. Id 0 takes a ticket group and any other
 * id takes a token; both dismiss the dialog before acting.
 */
package com.galrotro.eventtickets.view

import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.eventtickets.view.legacy.GoogleWalletBottomSheetDialog
import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsPresenterImpl
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

/**
 * Handles selections made in the Google Wallet bottom sheet.
 */
class EventTicketsFragmentLambda2(
    val dialog: GoogleWalletBottomSheetDialog,
    val fragment: EventTicketsFragment,
    val classId: Byte,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (classId) {
            // The selected group is passed straight to the presenter.
            0.toByte() -> {
                val group = p1 as EventTicketGroup
                dialog.dismiss()
                (fragment.presenter as EventTicketsPresenterImpl).onGoogleWalletGroupSelected(group)
            }

            else -> {
                // A null argument fails this cast, so only non-null strings reach the check below.
                val token = p1 as String
                dialog.dismiss()
                val presenter = fragment.presenter as EventTicketsPresenterImpl
                // A non-empty token requests the wallet URI; an empty one shows the wallet error
                // through the view.
                if (token.isNotNullOrEmpty()) {
                    presenter.googleWalletRepository.getGoogleWalletUri(token)
                } else {
                    presenter.sendToView { (it as EventTicketsFragment).showErrorSnackbar(com.galrotro.android.R.string.sg_google_wallet_error) }
                }
                // The URI call's return value is not used; this branch always yields Unit.
                Unit
            }
        }
}
