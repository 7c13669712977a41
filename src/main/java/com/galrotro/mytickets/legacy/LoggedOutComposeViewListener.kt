package com.galrotro.mytickets.legacy

import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.msv2.MultiStateViewV2

internal class LoggedOutComposeViewListener(
  private val onClickToLogin: () -> Unit
) : MultiStateViewV2.ViewListener<SgComposeView>() {

  override fun onInflated(view: SgComposeView) {
    // Sets the Compose content once the view is inflated; the primary action button triggers
    // login.
    view.setContent(null) {
      MyTicketsLoggedOutView(onClickPrimaryActionButton = { onClickToLogin() })
    }
  }
}
