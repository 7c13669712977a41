package com.galrotro.android.browse.presentation

import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramStatus
import com.galrotro.android.incentiveprogram.presentation.analytics.IncentiveProgramAnalytics
import com.galrotro.oolong.core.OolongPresentation
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DoubleCheck
import oolong.Effect
import oolong.effect.batch
import oolong.effect.none

class BrowsePresentation(
    val effects: BrowseEffects,
    val trackerEffects: BrowseTrackerEffects,
    val locationPermissionEffects: BrowseLocationPermissionEffects,
    val notificationPermissionEffects: BrowseNotificationPermissionEffects,
    reducer: BrowseViewReducer,
    val incentiveProgramAnalytics: IncentiveProgramAnalytics,
) : OolongPresentation<Message, Model, Props> {
    /**
     * Starts every long-lived observer for the screen once. The initial date filter is persisted,
     * and later filter changes come back as OnDateFilterSelected, which resets the content to
     * Loading.
     */
    override val init: (Model) -> Effect<Message> = { model ->
        batch(
            effects.dateFilterEffects.persistDateFilter(model.dateFilter),
            effects.locationEffects.subscribeToLocationUpdates { locationState ->
                { it.copy(locationState = locationState) }
            },
            effects.dateFilterEffects.subscribeToDateFilterUpdates { dateFilter ->
                Message.OnDateFilterSelected(dateFilter)
            },
            effects.observeAuthUser(),
            effects.observeTrackedEvents(),
            effects.observeTrackedPerformers(),
            effects.observePricingOption(),
            locationPermissionEffects.resolveEligibility(),
            effects.observeIncentiveProgramToast(),
            effects.observePromoCodeToastVisibility(),
            // Hub notification state is only observed while the hub is enabled
            if (model.isNotificationHubEnabled) {
                // Both hub observers start together or not at all, so the unread count and the
                // receipt only change if the hub flag was on at init.
                batch(
                    effects.observeUnreadNotificationCount(),
                    effects.observeHubNotificationReceipt(),
                )
            } else {
                none()
            },
        )
    }

    /**
     * Every branch returns no effect, and a message without a branch keeps the model unchanged.
     * Each branch builds a transform from the message and applies it to the model passed in.
     */
    override val update: (Message, Model) -> Pair<Model, Effect<Message>?> = { message, model ->
        val modelUpdate: ((Model) -> Model)? = when (message) {
            is Message.OnTrackedEventsChanged -> trackedEventsUpdate(message)

            is Message.OnTrackedPerformersChanged -> trackedPerformersUpdate(message)

            is Message.OnTrackingToggled -> trackingToggledUpdate(model, message)

            is Message.OnPricingOptionChanged -> pricingOptionUpdate(message)

            is Message.OnDateFilterSelected -> dateFilterSelectedUpdate(model, message)

            is Message.OnUnreadNotificationCountChanged -> unreadNotificationCountUpdate(message)

            is Message.OnHubNotificationReceiptChanged -> hubNotificationReceiptUpdate(message)

            is Message.OnNotificationPromptEligibilityResolved -> notificationPromptEligibilityUpdate(message)

            is Message.OnPromoCodeToastVisibilityChanged -> promoCodeToastVisibilityUpdate(message)

            is Message.OnIncentiveProgramStatusChanged -> {
                // Any status that is not actionable becomes null, which also clears the claimed
                // toast flag.
                incentiveProgramStatusUpdate(message.status as? IncentiveProgramStatus.Actionable)
            }

            else -> null
        }
        (modelUpdate?.invoke(model) ?: model) to none()
    }

    override val view: (Model, (Message) -> Unit) -> Props = reducer::invoke

    @Deprecated(message = "")
    class MetroFactory(
        val effects: BrowseEffects.MetroFactory,
        val trackerEffects: BrowseTrackerEffects.MetroFactory,
        val locationPermissionEffects: BrowseLocationPermissionEffects.MetroFactory,
        val notificationPermissionEffects: BrowseNotificationPermissionEffects.MetroFactory,
        val browseViewReducer: DoubleCheck<BrowseViewReducer>,
        val incentiveProgramAnalytics: IncentiveProgramAnalytics.MetroFactory,
    ) : Provider<BrowsePresentation> {
        /**
         * The reducer is read through DoubleCheck, so it is shared across built presentations; the
         * other dependencies come from their factories on each call.
         */
        override fun invoke(): BrowsePresentation = BrowsePresentation(
            effects = effects.invoke(),
            trackerEffects = trackerEffects.invoke(),
            locationPermissionEffects = locationPermissionEffects.invoke(),
            notificationPermissionEffects = notificationPermissionEffects.invoke(),
            reducer = browseViewReducer.value,
            incentiveProgramAnalytics = incentiveProgramAnalytics.invoke(),
        )
    }
}
