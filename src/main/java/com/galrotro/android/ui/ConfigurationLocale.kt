package com.galrotro.android.ui

import android.content.res.Configuration
import android.os.Build
import java.util.Locale

/**
 * The locale the user prefers first for this configuration.
 */
val Configuration.preferredLocale: Locale
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) locales[0] else @Suppress("DEPRECATION") locale
