/*
 * Builds the app's version name, prefixed with v, from package info.
 */
package com.galrotro.android.utilities

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

public fun Context.getVersionName(): String {
  // Tiramisu and later use the PackageInfoFlags overload.
  val pInfo: PackageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
  } else {
    packageManager.getPackageInfo(packageName, 0)
  }
  // A null versionName yields the string vnull.
  return "v${pInfo.versionName}"
}
