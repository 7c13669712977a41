/*
 * Renders the hub's error state as the content of a column. Each invocation emits the bell tile,
 * then an error title and message read from string resources, then a primary retry text button.
 * The enabled flag only controls that button, and tapping the button calls the captured onRetry.
 */
package com.galrotro.android.notificationhub.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrotro.android.R
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration

/**
 * Named `@Composable` wrapper for the error-state body column: bell tile, error copy and a retry
 * button that calls [onRetry].
 */
private class ErrorBodyContent(
    private val enabled: Boolean,
    private val onRetry: () -> Unit,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // The three children are emitted in this order, so the column stacks them as tile, copy,
        // then button.
        NotificationHubComposables.BellTile()
        NotificationHubComposables.PlaceholderCopy(
            title = stringResource(R.string.sg_something_went_wrong),
            body = stringResource(R.string.notification_hub_error_message),
        )
        DesignSystemTextButton(
            text = stringResource(R.string.notification_hub_error_retry),
            style = DesignSystemButtonStyle.Primary,
            configuration = DesignSystemControlConfiguration.rememberControlConfiguration(isEnabled = enabled),
            onClick = onRetry,
        )
    }
}
