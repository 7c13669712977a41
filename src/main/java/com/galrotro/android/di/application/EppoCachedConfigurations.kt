package com.galrotro.android.di.application

import android.content.Context
import cloud.brireto.api.Configuration
import java.util.Optional

/**
 * The cached configuration without expanded values. This SDK's [Configuration] holds only the
 * flags as they were fetched and keeps no expanded values, so there is nothing to drop and the
 * cached configuration is handed on as it is.
 */
@Suppress("UNUSED_PARAMETER")
internal fun Optional<Configuration>.withoutExpandedValues(context: Context): Optional<Configuration> = this
