/*
 * Holds one OnBackPressedCallback and, when invoked inside a composition, registers it through the
 * hub's RegisterBackCallback composable.
 */
package com.galrotro.android.notificationhub.view

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable

/**
 * Named `@Composable` wrapper that forwards to
 * [NotificationHubComposables.RegisterBackCallback].
 */
private class BackCallbackRegistration(
    private val callback: OnBackPressedCallback,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = NotificationHubComposables.RegisterBackCallback(callback)
}
