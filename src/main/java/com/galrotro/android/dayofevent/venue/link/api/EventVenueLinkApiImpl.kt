/*
 * Venue link API implementation that only holds the wrapped service instance.
 */
package com.galrotro.android.dayofevent.venue.link.api

internal class EventVenueLinkApiImpl(
    val api: EventVenueLinkApiService,
) : EventVenueLinkApi
