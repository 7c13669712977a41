package com.galrotro.android.bulkticketsale.tutorial.core.repository

/**
 * Remembers whether the smart pricing tutorial has been viewed.
 */
interface SmartPricingTutorialRepository {
    suspend fun hasSmartPricingTutorialBeenViewed(): Boolean

    suspend fun setSmartPricingTutorialViewed()
}
