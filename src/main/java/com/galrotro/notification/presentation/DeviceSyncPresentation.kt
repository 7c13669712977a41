/*
 * Keeps the backend's device record in step with the signed-in user, the coarse location and the
 * notification channel setting, by turning auth, location, foreground and channel-check messages
 * into sync effects. init starts the auth and location observers, and update folds each message
 * into an immutable Model and decides whether to emit syncDevice. Syncs wanted because of a user
 * or location change before the first foreground are deferred through hasPendingSync, and
 * OnApplicationForegrounded runs them. Every foreground also requests the channel setting, and a
 * changed result can trigger its own sync.
 */
package com.galrotro.notification.presentation

import com.galrotro.android.auth.presentation.effect.AuthUserEffects
import com.galrotro.domain.common.model.LatLonLocation
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.notification.core.logic.ShouldUpdateDeviceLogic
import com.galrotro.oolong.core.OolongPresentation
import com.galrotro.oolong.core.utility.commit
import com.galrotro.presentation.Async
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DoubleCheck
import kotlin.jvm.JvmInline
import oolong.Dispatch
import oolong.Effect
import oolong.effect.batch
import oolong.effect.none

/**
 * This presentation is responsible for keeping the device updated on our backend.
 *
 * Currently, the requirements are as follows:
 * - When user logs in, submit the users notifications setting to keep the backend updated.
 * - When a user changes permission settings and then re-opens the app, update the backend.
 */
class DeviceSyncPresentation(
    private val effects: DeviceSyncEffects,
    private val authUserEffects: AuthUserEffects,
    private val shouldUpdateDevice: ShouldUpdateDeviceLogic,
) : OolongPresentation<
    DeviceSyncPresentation.Message,
    DeviceSyncPresentation.Model,
    Unit,
    > {
    /**
     * Nothing is known yet, and the app has not been foregrounded.
     */
    val initialModel: Model = Model(
        authorizedUserId = Async.Uninitialized,
        coarseLocation = Async.Uninitialized,
        isKnownNotificationChannelEnabled = Async.Uninitialized,
        hasForegrounded = false,
        hasPendingSync = false,
    )

    /**
     * Both observers start together through batch; auth updates are wrapped as OnAuthUserUpdated,
     * while the location effect is built without a message mapper.
     */
    override val init: (Model) -> Effect<Message> = {
        batch(
            authUserEffects.observeAuthUserUpdates(Message::OnAuthUserUpdated),
            effects.observeCoarseLocationUpdates()
        )
    }

    override val update: (Message, Model) -> Pair<Model, Effect<Message>> = { message, model ->
        when (message) {
            Message.OnApplicationForegrounded -> {
                val latLonLocation = model.coarseLocation.successOrNull()
                // hasPendingSync is a single flag, so several syncs deferred before the first
                // foreground collapse into one, sent with the location stored at this moment.
                val shouldSyncDevice = model.hasPendingSync
                val effect = if (shouldSyncDevice) {
                    effects.syncDevice(latLonLocation = latLonLocation)
                } else {
                    none()
                }

                // Clearing hasPendingSync while setting hasForegrounded keeps the deferred sync
                // from running twice, and later user or location changes then sync at once through
                // syncWhenForegrounded.
                Pair(
                    model.copy(
                        hasForegrounded = true,
                        hasPendingSync = false
                    ),
                    batch(
                        effects.retrieveIsKnownNotificationChannelEnabled(),
                        effect,
                    )
                )
            }

            is Message.OnAuthUserUpdated -> syncWhenForegrounded(
                model = model,
                shouldSync = if (model.coarseLocation.hasResult() && !model.authorizedUserId.hasResult()) {
                    // Regardless of previous authUser, skip validation because there are no stored data for comparison.
                    true
                } else if (model.coarseLocation.hasResult()) {
                    // User and location are both known here, so shouldUpdateDevice decides from
                    // the stored location and the old and new user id.
                    val coarseLocation = model.coarseLocation.successOrNull()
                    shouldUpdateDevice(
                        oldLatLonLocation = coarseLocation,
                        oldAuthUserId = model.authorizedUserId.successOrNull(),
                        newAuthUserId = message.authUser?.id,
                    )
                } else {
                    // With no location result, no sync is requested, but the user id is still
                    // stored, so a later location update can trigger the first sync.
                    false
                },
                latLonLocation = model.coarseLocation.successOrNull(),
            ) { current ->
                current.copy(
                    authorizedUserId = Async.Success(message.authUser?.id)
                )
            }

            is Message.OnCoarseLocationUpdated -> syncWhenForegrounded(
                model = model,
                shouldSync = if (model.authorizedUserId.hasResult() && !model.coarseLocation.hasResult()) {
                    // Regardless of previous coarseLocation, skip validation because there are no stored data for comparison.
                    true
                } else if (model.authorizedUserId.hasResult()) {
                    // shouldUpdateDevice gets the old and new location and the stored user id; the
                    // resulting sync uses the location from the message, not the stored one.
                    shouldUpdateDevice(
                        oldLatLonLocation = model.coarseLocation.successOrNull(),
                        newLatLonLocation = message.coarseLocation,
                        oldAuthUserId = model.authorizedUserId.successOrNull(),
                    )
                } else {
                    false
                },
                latLonLocation = message.coarseLocation,
            ) {
                // Success wraps the message value even when it is null, which records that a
                // location result has arrived.
                it.copy(coarseLocation = Async.Success(message.coarseLocation))
            }

            is Message.OnIsKnownNotificationChannelEnabledResult -> {
                // The first result only seeds the stored setting, so no sync follows it. Example:
                // the first foreground reports true and it is stored; a later foreground reports
                // false, and with user and location known, the mismatch triggers syncDevice.
                val hasNotificationSetting = model.isKnownNotificationChannelEnabled.hasResult()

                val latLonLocation = model.coarseLocation.successOrNull()
                val hasCoarseLocation = model.coarseLocation.hasResult()

                val authorizedUserId = model.authorizedUserId
                val hasUserId = authorizedUserId.hasResult()

                val isSameNotificationSetting = model.isKnownNotificationChannelEnabled.successOrNull() == message.isEnabled
                // All four conditions must hold, so a setting that changes before the user and
                // location are known is stored without a sync of its own.
                val shouldSyncDevice = hasNotificationSetting &&
                    hasCoarseLocation &&
                    hasUserId &&
                    !isSameNotificationSetting

                val effect = if (shouldSyncDevice) {
                    effects.syncDevice(latLonLocation = latLonLocation)
                } else {
                    none()
                }

                Pair(
                    model.copy(isKnownNotificationChannelEnabled = Async.Success(message.isEnabled)),
                    effect
                )
            }
        }
    }

    /**
     * Applies update to the model in every case and only decides whether the sync runs now, later
     * or not at all. Before the first foreground, a wanted sync sets hasPendingSync instead of
     * emitting syncDevice, and the location passed here is dropped.
     */
    fun syncWhenForegrounded(
        model: Model,
        shouldSync: Boolean,
        latLonLocation: LatLonLocation?,
        update: (Model) -> Model,
    ): Pair<Model, Effect<Message>> {
        if (!shouldSync) {
            return commit(model) { update(it) }
        }

        return if (model.hasForegrounded) {
            commit(model, effects.syncDevice(latLonLocation = latLonLocation), update)
        } else {
            // Defer the sync until the application has been foregrounded.
            commit(model) { update(it).copy(hasPendingSync = true) }
        }
    }

    /**
     * There is no UI: the presentation exists only for its effects, so view ignores both the model
     * and dispatch.
     */
    override val view: (Model, Dispatch<Message>) -> Unit = { _, _ -> }

    class MetroFactory(
        private val effects: DeviceSyncEffects.MetroFactory,
        private val authUserEffects: DoubleCheck<AuthUserEffects>,
        private val shouldUpdateDevice: DoubleCheck<ShouldUpdateDeviceLogic>,
    ) : Provider<DeviceSyncPresentation> {
        /**
         * Each call builds a new presentation with a fresh DeviceSyncEffects from its factory,
         * while the auth effects and the logic are read from their DoubleCheck holders.
         */
        override fun invoke(): DeviceSyncPresentation = DeviceSyncPresentation(
            effects = effects(),
            authUserEffects = authUserEffects.value,
            shouldUpdateDevice = shouldUpdateDevice.value,
        )
    }

    /**
     * An authorizedUserId of Success(null) records a known signed-out user, which is distinct from
     * Uninitialized.
     */
    data class Model(
        val authorizedUserId: Async<String?, Nothing>,
        val coarseLocation: Async<LatLonLocation?, Nothing>,
        val isKnownNotificationChannelEnabled: Async<Boolean, Nothing>,
        val hasForegrounded: Boolean,
        val hasPendingSync: Boolean,
    )

    sealed interface Message {
        data object OnApplicationForegrounded : Message

        @JvmInline
        value class OnCoarseLocationUpdated(val coarseLocation: LatLonLocation?) : Message

        @JvmInline
        value class OnAuthUserUpdated(val authUser: AuthUser?) : Message

        data class OnIsKnownNotificationChannelEnabledResult(val isEnabled: Boolean) : Message
    }
}
