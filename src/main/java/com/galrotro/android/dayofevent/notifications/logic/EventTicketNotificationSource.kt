package com.galrotro.android.dayofevent.notifications.logic

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApi
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApiImpl
import com.galrotro.android.dayofevent.notifications.mapper.DayOfEventConditionMapperImpl
import com.galrotro.android.localnotifications.core.logic.NotificationSource
import com.galrotro.android.localnotifications.core.model.LocalNotification
import com.galrotro.android.localnotifications.core.model.NotificationGroup
import com.galrotro.android.notification.SgNotificationChannelGroup
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.domain.common.model.notification.EventTicketNotificationResponse
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The notifications that each event tickets response carries, one group per event: every response
 * the api hands out (fetched or acknowledged) replaces the event's group. sourceIdentifier and
 * iconResource are DayOfEventNotificationSourceModule's.
 */
internal class EventTicketNotificationSource @Inject constructor(
    private val eventTicketsApi: EventTicketsApi,
    private val rxSchedulerFactory: RxSchedulerFactory2,
    private val conditionMapper: DayOfEventConditionMapperImpl,
    private val crashReporter: CrashReporter,
    private val sourceIdentifier: String,
    private val iconResource: Int,
) : NotificationSource {

    // The cast requires the api to be an EventTicketsApiImpl, whose relay carries the responses.
    override val notificationGroups: Observable<NotificationGroup> =
        (eventTicketsApi as EventTicketsApiImpl).resultRelay
            .observeOn(rxSchedulerFactory.computation())
            .map { response ->
                NotificationGroup(
                    response.eventId,
                    response.notifications.mapNotNullTo(ArrayList()) { toLocalNotification(response.eventId, it) },
                )
            }

    /**
     * A notification whose conditions can't be mapped is reported and left out of its group.
     */
    private fun toLocalNotification(eventId: String, notification: EventTicketNotificationResponse): LocalNotification? {
        val condition = try {
            conditionMapper.mapToCondition(notification.conditions)
        } catch (e: RuntimeException) {
            crashReporter.failsafe(e)
            return null
        }
        return LocalNotification(
            id = notification.id,
            sourceIdentifier = sourceIdentifier,
            channelGroupId = SgNotificationChannelGroup.EVENTS_UPDATES.id,
            channelId = notification.channel.id,
            channelName = notification.channel.name,
            channelDescription = notification.channel.description,
            workGroupId = eventId,
            body = notification.content.text,
            url = notification.content.link,
            icon = iconResource,
            style = LocalNotification.PresentationStyle.Standard(notification.content.thumbnail),
            condition = condition,
        )
    }
}
