/*
 * Decides whether the review prompt may be shown, reading flags, a launch counter, timestamps and
 * the last shown version from the SharedPreferences file behind ReviewPromptPreferences. invoke
 * runs its checks in a fixed order and the first failing check returns false. When the app was not
 * just foregrounded, passing the crash check is enough. The preferences passed in must be
 * SharedPreferencesReviewPromptPreferences, because invoke casts to that class.
 */
package com.galrotro.android.reviewprompt.core

import com.galrotro.android.reviewprompt.data.SharedPreferencesReviewPromptPreferences
import com.galrotro.domain.common.constraint.BuildVersion
import java.time.Clock
import java.time.Duration
import java.time.Instant

interface DetermineReviewPromptEligibilityLogic {
    class Impl(
        private val preferences: ReviewPromptPreferences,
        private val buildVersion: BuildVersion,
    ) {
        /**
         * Instant.now uses this clock, so quiet-period checks measure against current UTC time.
         */
        private val clock: Clock = Clock.systemUTC()

        companion object {
            // 45 days, compared strictly, so a gap of exactly 45 days has not elapsed.
            val QUIET_PERIOD: Duration = Duration.ofDays(45) // ~ 6 weeks
        }

        // A missing timestamp counts as an elapsed quiet period
        fun Long?.hasQuietPeriodElapsedSince(): Boolean {
            // A null receiver returns true before the clock is read.
            val instant = this?.let { Instant.ofEpochMilli(it) } ?: return true

            val instantNow = Instant.now(clock)

            return Duration.between(instant, instantNow) > QUIET_PERIOD
        }

        operator fun invoke(wasJustForegrounded: Boolean): Boolean {
            // Throws ClassCastException for any other ReviewPromptPreferences implementation.
            val preferences = this.preferences as SharedPreferencesReviewPromptPreferences

            // If they've opted out OR they've previously been navigated to the play store - yeet
            if (preferences.sharedPreferences.getBoolean("play_pref_dont_ask_again", false) ||
                preferences.sharedPreferences.getBoolean("play_pref_has_opened_play_store", false)
            ) {
                return false
            }

            // Needs a certain number of launches before it'll properly show
            if (preferences.sharedPreferences.getInt("sg_review_foreground_count", 0) < 4) {
                return false
            }

            // Ensure they haven't crashed within the quiet period
            val lastCrash = preferences.sharedPreferences.getLong("play_pref_last_crash", -1L)
            // -1 means no crash was stored; takeIf turns it into null, so an app that never
            // crashed passes.
            if (!lastCrash.takeIf { it != -1L }.hasQuietPeriodElapsedSince()) {
                return false
            }

            if (!wasJustForegrounded) {
                return true
            }

            // A missing stored version reads as null and counts as different.
            val hasUserClearedPlayStoreCache =
                preferences.sharedPreferences.getString("sg_review_last_shown_version", null) != buildVersion.value
            if (hasUserClearedPlayStoreCache) {
                val lastPrompt = preferences.sharedPreferences.getLong("play_pref_last_prompt", -1L)
                // For example, with the last prompt 50 days ago this returns true, and with it 10
                // days ago it returns false.
                return lastPrompt.takeIf { it != -1L }.hasQuietPeriodElapsedSince()
            }

            // The stored version equals the current build.
            return false
        }
    }
}
