package com.galrotro.android.userpreferences

/**
 * Declares no members; UserPreferencesImpl implements it alongside the other preference
 * interfaces.
 */
public interface OnboardingPreferences
