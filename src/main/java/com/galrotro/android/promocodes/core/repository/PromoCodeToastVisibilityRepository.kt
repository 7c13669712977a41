package com.galrotro.android.promocodes.core.repository

import kotlinx.coroutines.flow.StateFlow

/**
 * Whether a promo code toast is showing on the discovery screen.
 */
interface PromoCodeToastVisibilityRepository {
    val isToastVisible: StateFlow<Boolean>

    fun setToastVisible(isVisible: Boolean)
}
