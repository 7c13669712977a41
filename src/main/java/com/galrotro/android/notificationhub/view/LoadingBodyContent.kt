package com.galrotro.android.notificationhub.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Named `@Composable` wrapper that re-invokes [NotificationHubComposables.LoadingBody] with the
 * captured [modifier].
 */
private class LoadingBodyContent(
    private val modifier: Modifier,
) : @Composable () -> Unit {
    /**
     * The captured modifier is passed through unchanged, so sizing and placement come from the
     * caller.
     */
    @Composable
    override fun invoke() = NotificationHubComposables.LoadingBody(modifier)
}
