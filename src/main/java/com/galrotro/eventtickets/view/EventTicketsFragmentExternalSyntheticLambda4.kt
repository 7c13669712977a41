/*
 * Handles a Google Wallet choice made in the bottom sheet. It closes the dialog, then asks the
 * presenter's repository for a wallet URI, or shows an error snackbar when there is no URL. Id 0
 * receives an EventTicket and reads its googleWalletUrl. Other ids receive the URL string
 * directly, and both paths then run the same steps.
 */
package com.galrotro.eventtickets.view

import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.eventtickets.view.legacy.GoogleWalletTicketBottomSheetDialog
import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsPresenterImpl
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

class EventTicketsFragmentExternalSyntheticLambda4(
    val dialog: GoogleWalletTicketBottomSheetDialog,
    val fragment: EventTicketsFragment,
    val classId: Byte
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        when (classId.toInt()) {
            0 -> {
                val ticket = input as EventTicket
                // The dialog is dismissed before the URL check, so it closes on the error path as
                // well as on success.
                dialog.dismiss()
                val presenter = fragment.presenter as EventTicketsPresenterImpl
                val googleWalletUrl = ticket.googleWalletUrl
                if (!googleWalletUrl.isNullOrEmpty()) {
                    presenter.googleWalletRepository.getGoogleWalletUri(googleWalletUrl)
                } else {
                    // sendToView hands the view to this lambda, which casts it to
                    // EventTicketsFragment and shows the wallet error string.
                    presenter.sendToView { (it as EventTicketsFragment).showErrorSnackbar(com.galrotro.android.R.string.sg_google_wallet_error) }
                }
                return Unit
            }
            else -> {
                // The cast is to a non-null String, so a null input throws here; the emptiness
                // check below only ever sees an empty string.
                val googleWalletUrl = input as String
                dialog.dismiss()
                val presenter = fragment.presenter as EventTicketsPresenterImpl
                if (!googleWalletUrl.isNullOrEmpty()) {
                    presenter.googleWalletRepository.getGoogleWalletUri(googleWalletUrl)
                } else {
                    presenter.sendToView { (it as EventTicketsFragment).showErrorSnackbar(com.galrotro.android.R.string.sg_google_wallet_error) }
                }
                return Unit
            }
        }
    }

}
