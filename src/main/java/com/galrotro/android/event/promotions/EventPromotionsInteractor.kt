package com.galrotro.android.event.promotions

/**
 * Fetches event promotions.
 */
interface EventPromotionsInteractor
