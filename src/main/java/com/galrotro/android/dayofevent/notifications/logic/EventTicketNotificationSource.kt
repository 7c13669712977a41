package com.galrotro.android.dayofevent.notifications.logic

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApi
import com.galrotro.android.dayofevent.notifications.mapper.DayOfEventConditionMapperImpl
import com.galrotro.android.localnotifications.core.logic.NotificationSource
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import javax.inject.Inject

class EventTicketNotificationSource @Inject constructor(
    private val eventTicketsApi: EventTicketsApi,
    private val rxSchedulerFactory: RxSchedulerFactory2,
    private val conditionMapper: DayOfEventConditionMapperImpl,
    private val crashReporter: CrashReporter,
) : NotificationSource {}
