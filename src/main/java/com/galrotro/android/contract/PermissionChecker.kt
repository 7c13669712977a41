package com.galrotro.android.contract

/**
 * Tells whether the app holds a runtime permission.
 */
interface PermissionChecker {
    fun hasContactsReadPermission(): Boolean
}
