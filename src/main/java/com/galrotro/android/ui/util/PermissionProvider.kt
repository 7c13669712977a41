/*
 * Checks whether a runtime permission is granted; Impl asks ContextCompat with its stored context
 * and returns true only on PERMISSION_GRANTED.
 */
package com.galrotro.android.ui.util

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

interface PermissionProvider {
    fun isPermissionGranted(permission: String): Boolean
    class Impl(private val context: Context): PermissionProvider {
        override fun isPermissionGranted(permission: String) =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
}
