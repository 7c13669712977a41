/*
 * Keeps toast visibility in one in-memory MutableStateFlow that starts at false. setToastVisible
 * writes to it, and collectors observe each change.
 */
package com.galrotro.android.promocodes.data.repository

import com.galrotro.android.promocodes.core.repository.PromoCodeToastVisibilityRepository
import kotlinx.coroutines.flow.MutableStateFlow

class InMemoryPromoCodeToastVisibilityRepository : PromoCodeToastVisibilityRepository {

    override val isToastVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override fun setToastVisible(isVisible: Boolean) {
        // StateFlow skips a value equal to its current one, so setting the same visibility again
        // emits nothing.
        isToastVisible.value = isVisible
    }

}
