/*
 * Answers permission questions for a context, reporting contacts read access as granted only when
 * the platform check returns PERMISSION_GRANTED.
 */
package com.galrotro.android.utilities

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import com.galrotro.android.contract.PermissionChecker

public class AndroidPermissionChecker(private val context: Context) : PermissionChecker {

  fun checkPermission(permission: String): Boolean {
    // A RuntimeException from the check is swallowed, and callers get false instead.
    try {
      if (androidx.core.content.PermissionChecker.checkSelfPermission(context,
          permission) == PackageManager.PERMISSION_GRANTED
      ) {
        return true
      }
    } catch (e: RuntimeException) {
      // a failing permission check counts as not granted
    }

    return false
  }

  override fun hasContactsReadPermission(): Boolean = checkPermission(Manifest.permission.READ_CONTACTS)
}
