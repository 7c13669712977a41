/*
 * Screen contract the presenter drives: it renders a ContentViewModel, shows an error snackbar
 * from an Int message, and toggles a PDF loading snackbar.
 */
package com.galrotro.android.dayofevent.ticketscarousel.mvp

import com.galrotro.android.mvp.view.UIView

interface TicketsCarouselView : UIView {
  fun showErrorSnackbar(message: Int)
  fun setModel(model: TicketsCarouselViewModel.ContentViewModel)
  fun showPdfLoadingSnackbar()
  fun hidePdfLoadingSnackbar()
}
