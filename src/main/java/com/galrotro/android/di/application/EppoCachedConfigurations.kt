package com.galrotro.android.di.application

import android.content.Context
import android.content.pm.PackageManager
import cloud.brireto.api.Configuration
import com.galrotro.experimentation.data.helper.EppoInitialConfiguration
import java.time.Instant
import java.util.Optional

/**
 * The cached configuration, unless it has expired for this install: a configuration created before
 * the app was last installed or updated was written by an older build and is dropped, so the client
 * starts from its defaults and the next fetch instead. A configuration whose creation time cannot be
 * read (no JSON bytes, or no createdAt) is kept.
 */
internal fun Optional<Configuration>.withoutExpandedValues(context: Context): Optional<Configuration> {
    val configuration = orElse(null) ?: return this
    val createdAt = configuration.flagConfigJson?.let { EppoInitialConfiguration.createdAt(it) } ?: return this
    val lastUpdate = context.lastAppUpdate() ?: return this
    return if (createdAt.isBefore(lastUpdate)) Optional.empty() else this
}

private fun Context.lastAppUpdate(): Instant? = try {
    Instant.ofEpochMilli(packageManager.getPackageInfo(packageName, 0).lastUpdateTime)
} catch (e: PackageManager.NameNotFoundException) {
    null
}
