/*
 * Shows the logged-out My Tickets content in a full-size box and passes the log-in callback on to
 * LoggedOutContent.
 */
package com.galrotro.android.dayofevent.ui.view.shared.compose

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object MyTicketsLoggedOutComposables {
    @Composable
    fun MyTicketsLoggedOut(
        onLogInClick: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        // fillMaxSize is chained after the caller's modifier, so the caller's modifiers are
        // applied first.
        BoxWithConstraints(
            modifier = modifier.fillMaxSize(),
        ) {
            LoggedOutContent(onLogInClick = onLogInClick)
        }
    }
}
