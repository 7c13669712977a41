package com.galrotro.android.event.promotions

/**
 * Tracks event promotions.
 */
interface EventPromotionsTracker
