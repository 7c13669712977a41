package com.galrotro.android.receiver

import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.rx.observer.AuthErrorObserver
import com.galrotro.api.model.Subscription

class TrackedEventObserver(private val receiver: TrackBroadcastReceiver) : AuthErrorObserver<Subscription>() {
    override val authLogoutController: AuthLogoutController
        get() = receiver.authLogoutController

    /**
     * Hands the tracked event's id to the injected notifications, as a click on its notification.
     */
    override fun onNext(subscription: Subscription) {
        receiver.notifications.onNewSingleEventNotificationActionClicked(subscription.event.id)
    }
}
