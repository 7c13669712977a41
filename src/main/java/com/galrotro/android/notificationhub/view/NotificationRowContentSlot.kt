/*
 * Captures one message's props in a composable function object that draws NotificationRowContent
 * for them when invoked.
 */
package com.galrotro.android.notificationhub.view

import androidx.compose.runtime.Composable
import com.galrotro.android.notificationhub.presentation.HubMessageProps

internal class NotificationRowContentSlot(
    private val props: HubMessageProps,
) : @Composable (() -> Unit) {

    @Composable
    override fun invoke() {
        NotificationRowComposables.NotificationRowContent(props)
    }
}
