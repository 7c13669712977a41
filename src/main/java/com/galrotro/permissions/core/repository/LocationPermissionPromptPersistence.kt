package com.galrotro.permissions.core.repository

/**
 * SharedPreferencesLocationPermissionPromptPersistence is bound to it in the app scope.
 */
interface LocationPermissionPromptPersistence {
    /**
     * Whether the pre-permission location prompt has been shown; it stays true once set.
     */
    var hasSeenPrompt: Boolean
}
