/*
 * Decides whether to show the location permission prompt: true only once onboarding was seen, the
 * location prompt was not yet seen and fine location is not granted, checked in that order with
 * short-circuiting.
 */
package com.galrotro.android.ui.util

import android.Manifest
import com.galrotro.android.userpreferences.OnboardingPreferences
import com.galrotro.android.utilities.preferences.LocationPromptPreferences

object DiscoveryPermissionHelper {
    @JvmStatic
    fun shouldShowLocationPermissionPrompt(
        onboardingPreferences: OnboardingPreferences,
        locationPromptPreferences: LocationPromptPreferences,
        permissionProvider: PermissionProvider
    ) =
        onboardingPreferences.hasSeenOnboarding() &&
                !locationPromptPreferences.getHasSeenLocationPrompt() &&
                !permissionProvider.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)
}
