/*
 * Reports whether onboarding has been seen by reading a boolean from a private SharedPreferences
 * file named onboarding.
 */
package com.galrotro.android.onboarding.di

import android.content.Context
import android.content.SharedPreferences
import com.galrotro.android.onboarding.presentation.OnboardingRepository
import dev.zacsweers.metro.Inject

@Inject
class OnboardingRepositoryImpl(
    val context: Context
) : OnboardingRepository {
    /**
     * Opened lazily, so the file is fetched only on first use; OnboardingEffects writes the same
     * key through this property.
     */
    val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences("onboarding", Context.MODE_PRIVATE)
    }

    /**
     * Reads the key on every access instead of caching it, so a later write shows up on the next
     * get.
     */
    override val hasSeenOnboardingFlag: Boolean
        get() = sharedPreferences.getBoolean("hasSeenOnboarding", false)
}
