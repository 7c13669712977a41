package com.galrotro.android.utilities

import com.galrotro.android.contract.AuthController
import com.galrotro.android.listeningsuggestions.controllers.ListeningSuggestionsController
import com.galrotro.android.userpreferences.OnboardingPreferences
import com.galrotro.android.utilities.preferences.AppPreferences
import com.galrotro.android.utilities.preferences.Preferences

class Onboarding(
    private val authController: AuthController,
    val onboardingPreferences: OnboardingPreferences,
    val preferences: Preferences,
) {

    /**
     * Read once at construction, like the flags below; OnboardingActivity sets it and persists it
     * through [onboardingPreferences].
     */
    var hasSeenOnboarding: Boolean = onboardingPreferences.hasSeenOnboarding()

    /**
     * Both flags are read once at construction, so later preference changes are not seen;
     * preferences must be an AppPreferences or the cast throws.
     */
    var hasSeenConnectServices: Boolean = (preferences as AppPreferences).hasSeenConnectServices

    var hasPassedConnectServices: Boolean = (preferences as AppPreferences).hasPassedConnectServices

    @JvmField
    var hasExplicitlyOptedInOrOutOfListeningSuggestions: Boolean =
        (preferences as AppPreferences).hasExplicitlyOptedInOrOutOfListeningSuggestions

    /**
     * Told to stop when the user turns listening suggestions off during onboarding.
     */
    @JvmField
    var listeningSuggestionsController: ListeningSuggestionsController? = null
}
