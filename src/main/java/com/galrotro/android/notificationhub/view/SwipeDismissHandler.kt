package com.galrotro.android.notificationhub.view

import androidx.compose.material.DismissValue
import com.galrotro.android.notificationhub.presentation.HubMessageProps

/**
 * Swipe confirmation for a message row: an end-to-start dismissal triggers onDismiss.
 */
private class SwipeDismissHandler(
    private val props: HubMessageProps,
) : (DismissValue) -> Boolean {
    override fun invoke(value: DismissValue): Boolean {
        val isEndToStart = value == DismissValue.DismissedToStart
        if (isEndToStart) {
            // Dismiss the message and reject the state change; any other state is accepted.
            props.onDismiss()
        }
        return !isEndToStart
    }
}
