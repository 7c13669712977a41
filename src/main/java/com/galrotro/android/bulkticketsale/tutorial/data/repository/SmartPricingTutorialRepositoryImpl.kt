/*
 * Keeps a single "smart pricing tutorial viewed" flag in a preferences DataStore, reading it once
 * per call and setting it to true on demand, with read and write failures logged instead of
 * thrown.
 */
package com.galrotro.android.bulkticketsale.tutorial.data.repository

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import com.galrotro.android.bulkticketsale.tutorial.core.repository.SmartPricingTutorialRepository
import com.galrotro.android.contract.Logger
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class SmartPricingTutorialRepositoryImpl(
    private val tutorialDataStore: BulkTicketSaleTutorialDataStore,
    private val logger: Logger,
) : SmartPricingTutorialRepository {
    companion object {
        private val SMART_PRICING_TUTORIAL_VIEWED = booleanPreferencesKey("smart_pricing_tutorial_viewed")
        private const val TAG = "SmartPricingTutorialRepositoryImpl"
    }

    override suspend fun hasSmartPricingTutorialBeenViewed(): Boolean {
        return tutorialDataStore.data
            .map { prefs -> prefs[SMART_PRICING_TUTORIAL_VIEWED] ?: false }
            .catch { error ->
                logger.e(TAG, "Failed to read smart pricing tutorial state from DataStore, defaulting to viewed", error)
                emit(true)
            }
            .first()
    }

    override suspend fun setSmartPricingTutorialViewed() {
        try {
            tutorialDataStore.edit { prefs ->
                prefs[SMART_PRICING_TUTORIAL_VIEWED] = true
            }
        } catch (error: Throwable) {
            logger.e(TAG, "Failed to set smart pricing tutorial as viewed in DataStore", error)
        }
    }
}
