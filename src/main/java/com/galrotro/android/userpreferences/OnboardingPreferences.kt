package com.galrotro.android.userpreferences

/**
 * Whether the user has been through onboarding. UserPreferencesImpl implements it alongside the
 * other preference interfaces.
 */
public interface OnboardingPreferences {
    public fun hasSeenOnboarding(): Boolean

    public fun setHasSeenOnboarding(hasSeenOnboarding: Boolean)

    public fun enableListeningSuggestions(enable: Boolean)
}
