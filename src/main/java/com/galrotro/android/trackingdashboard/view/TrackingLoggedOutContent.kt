/*
 * Renders one fixed empty state from string resources and a fixed emoji. The only input is the
 * button callback, which is passed through unchanged.
 */
package com.galrotro.android.trackingdashboard.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrotro.android.R
import com.galrotro.android.ui.fragments.MrBotsEmptyState

/**
 * The tracking dashboard's signed-out state: the not-logged-in empty state, whose button calls
 * [onEditProfileClicked].
 */
@Composable
internal fun TrackingLoggedOutContent(onEditProfileClicked: () -> Unit) {
    // The composable holds no state, so recomposing with a new callback only rewires the button.
    MrBotsEmptyState(
        emoji = "\uD83D\uDE4C",
        title = stringResource(R.string.tabbed_tracking_not_logged_in_title),
        body = stringResource(R.string.tabbed_tracking_not_logged_in_body),
        buttonText = stringResource(R.string.sg_logged_out_button_prompt),
        onButtonClick = onEditProfileClicked,
    )
}
