package com.galrotro.android.receiver

import com.galrotro.android.notification.SgNotificationsImpl
import com.galrotro.android.rx.observer.AuthErrorObserver
import com.galrotro.api.model.Subscription

class TrackedEventObserver(private val receiver: TrackBroadcastReceiver) : AuthErrorObserver<Subscription>() {
    /**
     * Requires the injected notifications to be SgNotificationsImpl, or the cast throws.
     */
    override fun onNext(subscription: Subscription) {
        (receiver.notifications as SgNotificationsImpl).onNewSingleEventNotificationActionClicked(subscription.event.id)
    }
}
