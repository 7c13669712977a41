package com.galrotro.android.notificationhub.presentation

import kotlinx.collections.immutable.ImmutableList

/**
 * Exactly one variant describes the screen at a time; every variant carries onGoBack, so back
 * navigation works in loading, error, empty and content states alike.
 */
internal sealed interface Props {

    /**
     * The function to call to go back.
     */
    public val onGoBack: () -> Unit

    /**
     * Loading state when the hub is still loading.
     */
    data class Loading(
        override val onGoBack: () -> Unit,
    ) : Props

    /**
     * Error state when the hub failed to load.
     */
    data class Error(
        val isRetrying: Boolean,
        val onRetry: () -> Unit,
        override val onGoBack: () -> Unit,
    ) : Props

    /**
     * Empty state when the hub has no messages.
     */
    data class Empty(
        override val onGoBack: () -> Unit,
    ) : Props

    /**
     * Content state when the hub has messages.
     */
    data class Content(
        val messages: ImmutableList<HubMessageProps>,
        val onMessagesVisible: (List<String>) -> Unit,
        override val onGoBack: () -> Unit,
    ) : Props
}
