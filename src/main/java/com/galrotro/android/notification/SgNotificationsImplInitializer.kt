/*
 * Runs at app start to set up notification channels and connect router streams to notification
 * handlers. Channel groups are created first. Then channels in the updates group left at minimum
 * importance, and the marketplace listing channel, are deleted. After that the defined channels
 * are created, so any deleted id still in that list is rebuilt with its defined settings. Finally
 * each router stream is observed on the notification scheduler and sent to handleMessage or a
 * helper, with all helpers sharing mNotificationId.
 */
package com.galrotro.android.notification

import android.app.Application
import android.app.NotificationManager
import com.galrotro.android.contract.initializable.AppInitializable
import com.galrotro.domain.common.identifier.NotificationChannelId

public class SgNotificationsImplInitializer(
    private val sgNotificationsImpl: SgNotificationsImpl,
) : AppInitializable {
    override fun invoke(application: Application) {
        with(sgNotificationsImpl) {
            // Groups must exist before channels that name them are created on the next steps.
            notificationManager.createNotificationChannelGroups(notificationChannelGroups.get())

            // delete channels of the updates group that are set to minimum importance
            notificationManager.notificationChannelGroups
                .filter { it.id == "com.galrotro.android.notification_channel_group.NOTIFICATION_CHANNEL_GROUP_UPDATES" }
                .flatMap { it.channels }
                .filter { it.importance == NotificationManager.IMPORTANCE_MIN }
                .forEach { notificationManager.deleteNotificationChannel(it.id) }
            notificationManager.deleteNotificationChannel(NotificationChannelId.Known.MARKETPLACE_LISTING.value)

            notificationManager.createNotificationChannels(notificationChannels.get())

            // listen for router events and convert them to push notifications
            val scheduler = rxSchedulerFactory.notification()

            router.eventReminders
                .observeOn(scheduler)
                .subscribe(this::handleMessage)

            router.mobileEntry
                .observeOn(scheduler)
                .subscribe(this::handleMessage)

            router.marketing
                .observeOn(scheduler)
                .subscribe(this::handleMessage)

            router.newEvents
                .flatMapIterable { it }
                .observeOn(scheduler)
                .subscribe(this::handleMessage)

            // All three helpers get the same counter, so their notification ids never collide.
            partiesNotificationsHelper.start(mNotificationId)
            niF2fFulfillmentNotificationsHelper.start(mNotificationId)
            venueCommerceNotificationsHelper.initialize(mNotificationId)
            // Only this subscription passes an error handler, so a liveUpdates error goes to the
            // helper's onError.
            router.liveUpdates
                .observeOn(scheduler)
                .subscribe(liveUpdateNotificationsHelper::onLiveUpdateMessage, liveUpdateNotificationsHelper::onError)
        }
    }
}
