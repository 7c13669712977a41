package com.galrotro.android.listings.core

/**
 * Tracks whether promo code eligible listings are pinned.
 */
interface PromoCodeEligiblePinningController
