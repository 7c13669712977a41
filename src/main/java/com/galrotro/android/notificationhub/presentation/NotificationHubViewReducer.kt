package com.galrotro.android.notificationhub.presentation

import androidx.compose.runtime.remember
import kotlinx.collections.immutable.toImmutableList

/**
 * Composable so the Content branch can remember its callbacks across recompositions.
 */
internal interface NotificationHubViewReducer {
    @androidx.compose.runtime.Composable
    fun reduce(
        state: NotificationHubViewState,
        onAction: (Message) -> Unit,
    ): Props

    class Impl : NotificationHubViewReducer {
        @androidx.compose.runtime.Composable
        override fun reduce(
            state: NotificationHubViewState,
            onAction: (Message) -> Unit,
        ): Props {
            // Branch order matters: any status other than Loaded shows Loading even when loadError
            // is set, and an error wins over messages, so a failed load never shows the previous
            // content.
            return when {
                state.viewState != HubLoadStatus.Loaded -> Props.Loading(
                    onGoBack = { onAction(Message.OnBackClicked) },
                )

                state.loadError -> Props.Error(
                    isRetrying = state.isRefreshing,
                    onRetry = { onAction(Message.OnRetryClicked) },
                    onGoBack = { onAction(Message.OnBackClicked) },
                )

                // Reached only when loaded without error; non-empty lists then go to Content
                // sorted newest first by createdAt.
                state.messages.isEmpty() -> Props.Empty(
                    onGoBack = { onAction(Message.OnBackClicked) },
                )

                else -> Props.Content(
                    messages = state.messages
                        .sortedByDescending { it.createdAt }
                        .toImmutableList(),
                    onMessagesVisible = remember { { ids: List<String> -> onAction(Message.OnMessagesVisible(ids)) } },
                    onGoBack = remember { { onAction(Message.OnBackClicked) } },
                )
            }
        }
    }
}
