/*
 * View actions that take two values, where p1 is the view and p2 the emitted value. They react to
 * PDF download states and Google Wallet results on the fragment, and classId picks the branch.
 */
package com.galrotro.eventtickets.view.legacy.mvp

import android.content.Intent
import android.net.Uri
import arrow.core.None
import com.galrotro.android.R
import com.galrotro.android.dayofevent.repository.pdf.PdfDownloadState
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.eventtickets.view.EventTicketsFragment

class EventTicketsViewResultAction(
    private val impl: EventTicketsPresenterImpl,
    private val classId: Byte,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (classId.toInt()) {
            // Follows the PDF download. Loading shows the loading snackbar, Done dismisses it if
            // it is showing and opens the PDF screen with the file URI, and Error shows the PDF
            // error snackbar.
            0 -> {
                val state = p2 as PdfDownloadState
                val view = p1 as EventTicketsView
                val fragment = view as EventTicketsFragment
                when (state) {
                    is PdfDownloadState.Loading -> fragment.loadingSnackbar.show()
                    is PdfDownloadState.Done -> {
                        if (fragment.loadingSnackbar.isShownOrQueued) {
                            fragment.loadingSnackbar.dismiss()
                        }
                        impl.dayOfEventNavigator.navigate(
                            DayOfEventScreen.Activity.Pdf(state.uri),
                        )
                    }

                    is PdfDownloadState.Error -> {
                        fragment.showErrorSnackbar(
                            R.string.sg_error_loading_pdf,
                        )
                    }
                }
            }

            // Opens the Google Wallet URI in an ACTION_VIEW activity, then clears the pending
            // request to None so it is handled once.
            1 -> {
                val view = p1 as EventTicketsView
                val callback = p2 as Uri
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = callback

                (view as EventTicketsFragment).startActivityForResult(intent, 1337)
                impl.googleWalletRepository.googleWalletRequest.accept(None)
            }

            else -> {
                val view = p1 as EventTicketsView
                (view as EventTicketsFragment).showErrorSnackbar(
                    R.string.sg_google_wallet_error,
                )

                impl.googleWalletRepository.googleWalletRequest.accept(None)
            }
        }
        return Unit
    }
}
