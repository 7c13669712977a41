package com.galrotro.android.notificationhub.view

import androidx.compose.runtime.Composable
import com.galrotro.android.notificationhub.presentation.Props

/**
 * Named `@Composable` wrapper that re-invokes [NotificationHubComposables.ContentScreen] with the
 * captured [props].
 */
private class ContentScreenContent(
    private val props: Props,
) : @Composable () -> Unit {
    /**
     * Renders the props captured at construction; showing other props needs a new wrapper
     * instance.
     */
    @Composable
    override fun invoke() = NotificationHubComposables.ContentScreen(props)
}
