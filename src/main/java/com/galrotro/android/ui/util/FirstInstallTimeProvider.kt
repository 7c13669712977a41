/*
 * Supplies the app's first install time in milliseconds, read again from this package's
 * PackageInfo on each access.
 */
package com.galrotro.android.ui.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

interface FirstInstallTimeProvider {
    val firstInstallTime: Long

    class Impl(private val context: Context) : FirstInstallTimeProvider {
        override val firstInstallTime: Long
            get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(0))
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getPackageInfo(context.packageName, 0)
            }.firstInstallTime
    }
}
