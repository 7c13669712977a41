package com.galrotro.permissions.core.repository

/**
 * Declares no members; SharedPreferencesLocationPermissionPromptPersistence is bound to it in the
 * app scope.
 */
interface LocationPermissionPromptPersistence
