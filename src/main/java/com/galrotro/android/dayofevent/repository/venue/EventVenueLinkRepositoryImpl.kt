/*
 * Implements that member-less interface while holding an API client, scheduler factory and failure
 * mapper.
 */
package com.galrotro.android.dayofevent.repository.venue

import com.galrotro.android.dayofevent.venue.link.api.EventVenueLinkApi
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.data.mapper.error.GalroTroApiFailureMapper

/**
 * All three constructor values are public vals; the class defines no methods of its own.
 */
public class EventVenueLinkRepositoryImpl(

    val api: EventVenueLinkApi,
    val rxSchedulerFactory2: RxSchedulerFactory2,
    val errorMapper: GalroTroApiFailureMapper,

) : EventVenueLinkRepository
