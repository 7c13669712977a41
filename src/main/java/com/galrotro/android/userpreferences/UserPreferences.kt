package com.galrotro.android.userpreferences

/**
 * Declares no members; UserPreferencesImpl implements it.
 */
public interface UserPreferences
