package com.galrotro.permissions.presentation

import android.Manifest

/**
 * The runtime permissions the app prompts for; [permissionTypeString] is the Android permission
 * name handed to the permission request.
 */
enum class PermissionType(val permissionTypeString: String) {
    FINE_LOCATION(Manifest.permission.ACCESS_FINE_LOCATION),
    NOTIFICATION(Manifest.permission.POST_NOTIFICATIONS),
    READ_PHONE_NUMBERS(Manifest.permission.READ_PHONE_NUMBERS),
}
