package com.galrotro.android.utilities

import android.content.res.Configuration
import androidx.core.os.ConfigurationCompat
import java.util.Locale

/**
 * The first locale of the user's preference list, or the default locale when the list is empty.
 */
fun Configuration.getPreferredLocale(): Locale = ConfigurationCompat.getLocales(this)[0] ?: Locale.getDefault()
