/*
 * A view action holding a string resource id, which it shows as a success snackbar when invoked.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import androidx.annotation.StringRes

internal class SuccessSnackbarAction(@StringRes private val stringRes: Int) :
  (EventTicketsView) -> Unit {
  override fun invoke(view: EventTicketsView) {
    view.showSuccessSnackbar(stringRes)
  }
}
