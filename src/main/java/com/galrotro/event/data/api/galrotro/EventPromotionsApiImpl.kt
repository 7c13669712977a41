package com.galrotro.event.data.api.galrotro

/**
 * Wraps EventPromotionsApiService, but the interface it implements has no members to forward.
 */
public class EventPromotionsApiImpl(
    private val api: EventPromotionsApiService,
) : EventPromotionsApi
