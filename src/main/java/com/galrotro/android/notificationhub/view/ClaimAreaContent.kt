/*
 * Captures ClaimProps in a composable function object that renders
 * NotificationRowComposables.ClaimArea with them when invoked.
 */
package com.galrotro.android.notificationhub.view

import androidx.compose.runtime.Composable
import com.galrotro.android.notificationhub.presentation.ClaimProps

private class ClaimAreaContent(
    private val props: ClaimProps,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = NotificationRowComposables.ClaimArea(props)
}
