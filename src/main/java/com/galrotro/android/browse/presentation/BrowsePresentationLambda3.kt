/*
 * Builds the model transforms that update applies for incoming data. Each one copies values from
 * its message onto the model it is later given, and the two feed load outcomes also end any wait
 * for filter results.
 */
package com.galrotro.android.browse.presentation

import com.galrotro.presentation.Async

internal fun notificationPromptEligibilityUpdate(
    message: Message.OnNotificationPromptEligibilityResolved,
): (Model) -> Model = { model ->
    model.copy(showNotificationPermissionPrompt = message.shouldShow)
}

internal fun hubNotificationReceiptUpdate(message: Message.OnHubNotificationReceiptChanged): (Model) -> Model = { model ->
    model.copy(hasReceivedHubNotification = message.hasReceipt)
}

internal fun promoCodeToastVisibilityUpdate(message: Message.OnPromoCodeToastVisibilityChanged): (Model) -> Model = { model ->
    model.copy(isPromoCodeToastShown = message.isVisible)
}

/**
 * Stores a delivered feed as the content with its sections' tracking data. Each delivery is a new
 * feed generation, and any pending filter wait ends.
 */
internal fun browseContentLoadedUpdate(message: Message.OnBrowseContentLoaded): (Model) -> Model = { model ->
    model.copy(
        browseContent = Async.Success(message.feed),
        sectionTrackingData = buildSectionTrackingData(message.feed),
        feedGeneration = model.feedGeneration + 1,
        isAwaitingFilterResults = false,
    )
}

/**
 * The whole message becomes the failure payload and the previous feed is dropped from
 * browseContent. sectionTrackingData and feedGeneration keep their last values.
 */
internal fun browseContentFailureUpdate(message: Message): (Model) -> Model = { model ->
    model.copy(
        browseContent = Async.Failure(message),
        isAwaitingFilterResults = false,
    )
}

/**
 * The message's ids replace the tracked ids wholesale rather than being merged with them.
 */
internal fun trackedEventsUpdate(message: Message.OnTrackedEventsChanged): (Model) -> Model = { model ->
    model.copy(trackedEventIds = message.trackedEventIds)
}

internal fun trackedPerformersUpdate(message: Message.OnTrackedPerformersChanged): (Model) -> Model = { model ->
    model.copy(trackedPerformerIds = message.trackedPerformerIds)
}

internal fun pricingOptionUpdate(message: Message.OnPricingOptionChanged): (Model) -> Model = { model ->
    model.copy(pricingOption = message.pricingOption)
}

internal fun unreadNotificationCountUpdate(message: Message.OnUnreadNotificationCountChanged): (Model) -> Model = { model ->
    model.copy(unreadNotificationCount = message.count)
}
