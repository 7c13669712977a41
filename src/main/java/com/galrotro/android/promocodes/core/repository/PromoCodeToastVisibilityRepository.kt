package com.galrotro.android.promocodes.core.repository

/**
 * Declares no members; the in-memory implementation adds the visibility flow.
 */
interface PromoCodeToastVisibilityRepository
