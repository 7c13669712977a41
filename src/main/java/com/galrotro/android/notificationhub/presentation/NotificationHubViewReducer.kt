package com.galrotro.android.notificationhub.presentation

import com.galrotro.android.notificationhub.core.model.sortedNewestFirst
import com.galrotro.android.promocodes.core.model.matchablePromoCode
import com.galrotro.presentation.Async
import kotlinx.collections.immutable.toImmutableList

/**
 * Maps the model to the props of the screen; every action goes back through onAction.
 */
internal interface NotificationHubViewReducer {
    operator fun invoke(
        model: Model,
        onAction: (Message) -> Unit,
    ): Props

    class Impl : NotificationHubViewReducer {
        override fun invoke(
            model: Model,
            onAction: (Message) -> Unit,
        ): Props {
            // Branch order matters: anything not yet loaded shows Loading, and an error shows only
            // when no messages were loaded, so a failed refresh keeps the previous content.
            val messages = model.messages
            return when {
                messages is Async.Failure -> Props.Error(
                    isRetrying = model.isRetrying,
                    onRetry = { onAction(Message.OnRetryClicked) },
                    onGoBack = { onAction(Message.OnBackClicked) },
                )

                messages !is Async.Success -> Props.Loading(
                    onGoBack = { onAction(Message.OnBackClicked) },
                )

                // Non-empty lists go to Content sorted newest first by createdAt.
                messages.data.isNullOrEmpty() -> Props.Empty(
                    onGoBack = { onAction(Message.OnBackClicked) },
                )

                else -> Props.Content(
                    messages = messages.data.orEmpty()
                        .sortedNewestFirst()
                        .map { message ->
                            toHubMessageProps(
                                message = message,
                                isNew = message.id in model.newMessageIds,
                                // A code loaded as claimed for this session shows as Claimed.
                                claimState = model.claimStates[message.id]
                                    ?: ClaimState.Claimed.takeIf {
                                        message.promoCode?.let(::matchablePromoCode) in model.claimedCodes
                                    },
                                nowMillis = model.nowMillis,
                                onClick = { onAction(Message.OnMessageClicked(message.id)) },
                                onDismiss = { onAction(Message.OnMessageDismissed(message.id)) },
                                onClaim = { code -> onAction(Message.OnClaimClicked(message.id, code)) },
                            )
                        }
                        .toImmutableList(),
                    onMessagesVisible = { ids: List<String> -> onAction(Message.OnMessagesVisible(ids.toSet())) },
                    onGoBack = { onAction(Message.OnBackClicked) },
                )
            }
        }
    }
}
