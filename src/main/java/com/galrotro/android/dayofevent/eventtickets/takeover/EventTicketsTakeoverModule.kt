/*
 * Dagger module whose only content is the shouldCheck flag supplied when it is constructed.
 */
package com.galrotro.android.dayofevent.eventtickets.takeover

import dagger.Module

@Module
class EventTicketsTakeoverModule(
    val shouldCheck: Boolean
)
