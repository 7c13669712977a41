/*
 * When its MultiStateViewV2 state view inflates, fills it with the MyTicketsLoggedOut composable,
 * which calls onClickToLogin on a log-in click.
 */
package com.galrotro.mytickets.legacy

import android.view.View
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.dayofevent.ui.view.shared.compose.MyTicketsLoggedOutComposables
import com.galrotro.msv2.MultiStateViewV2

internal class LoggedOutComposeViewListener(
  private val onClickToLogin: () -> Unit
) : MultiStateViewV2.ViewListener<SgComposeView>() {

  /**
   * The view is cast to SgComposeView, so this state's layout must inflate one or a
   * ClassCastException is thrown.
   */
  override fun onInflated(view: View) {
    (view as SgComposeView).setContent(null) {
      MyTicketsLoggedOutComposables.MyTicketsLoggedOut(onLogInClick = { onClickToLogin() })
    }
  }
}
