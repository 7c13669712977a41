/*
 * Groups what the tickets notification initializer uses: the messaging router's streams, the
 * notification manager, a scheduler factory and the day-of-event update notifier.
 */
package com.galrotro.android.ticket

import android.app.NotificationManager
import android.content.Context
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.messaging.MessagingRouter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2

class TicketsNotificationControllerImpl(
    val messagingRouter: MessagingRouter,
    val notificationManager: NotificationManager,
    val rxSchedulerFactory: RxSchedulerFactory2,
    val dayOfEventUpdateNotifier: DayOfEventUpdateNotifier,
) {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so nothing
     * may use it before the initializer's invoke has run.
     */
    lateinit var context: Context // hax for late initialization, will be set from TicketsNotificationControllerImplInitializer
}
