package com.galrotro.android.dayofevent.repository.eventtickets

import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger

/**
 * Adds nothing to DayOfEventCachePurger. The worker casts its instance to DayOfEventRepositoryImpl
 * to load data.
 */
interface EventTicketsRepository : DayOfEventCachePurger
