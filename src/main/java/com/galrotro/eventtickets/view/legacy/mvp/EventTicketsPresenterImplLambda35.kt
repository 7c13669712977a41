/*
 * Handles view-side results for PDF downloads and Google Wallet, with classId choosing the handler
 * and the first argument always cast to the view. Branch 0 walks the PDF download states. Branch 1
 * opens a wallet URI, and any other classId handles a wallet error. Both wallet paths put None
 * back into googleWalletRequest after acting on the view.
 */
package com.galrotro.eventtickets.view.legacy.mvp

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import arrow.core.None
import com.galrotro.android.dayofevent.repository.pdf.PdfDownloadState
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.eventtickets.view.EventTicketsFragment

class EventTicketsPresenterImplLambda35(
  val presenter: EventTicketsPresenterImpl,
  val classId: Byte
) : (Any, Any) -> Unit {

  override fun invoke(p1: Any, p2: Any) {
    val view = p1 as EventTicketsView
    when (classId.toInt()) {
      0 -> {
        val state = p2 as PdfDownloadState
        when {
          state is PdfDownloadState.Loading -> {
            (view as EventTicketsFragment).loadingSnackbar.show()
          }

          state is PdfDownloadState.Error -> {
            (view as EventTicketsFragment).showErrorSnackbar(com.galrotro.android.R.string.sg_error_loading_pdf)
          }

          state is PdfDownloadState.Done -> {
            val fragment = (view as EventTicketsFragment)
            // Only a snackbar still shown or queued is dismissed before navigating to the PDF
            // screen with the downloaded uri.
            if (fragment.loadingSnackbar.isShownOrQueued) {
              fragment.loadingSnackbar.dismiss()
            }
            presenter.dayOfEventNavigator.navigate((DayOfEventScreen.Activity.Pdf(state.uri)))
          }

          else -> throw NoWhenBranchMatchedException()
        }
      }

      1 -> {
        val uri = p2 as Uri
        val fragment: Fragment = view as EventTicketsFragment
        // Opens the wallet URI with ACTION_VIEW through the fragment, using request code 1337.
        val intent = Intent("android.intent.action.VIEW")
        intent.data = uri
        fragment.startActivityForResult(intent, 1337)
        presenter.googleWalletRepository.googleWalletRequest.accept(None)
      }

      else -> {
        // The throwable's content is not used; every wallet error shows the same fixed string.
        p2 as Throwable
        (view as EventTicketsFragment).showErrorSnackbar(com.galrotro.android.R.string.sg_google_wallet_error)
        presenter.googleWalletRepository.googleWalletRequest.accept(None)
      }
    }

  }

}
