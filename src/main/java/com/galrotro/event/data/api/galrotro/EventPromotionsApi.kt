package com.galrotro.event.data.api.galrotro

/**
 * This interface declares no members and is implemented by EventPromotionsApiImpl.
 */
public interface EventPromotionsApi
