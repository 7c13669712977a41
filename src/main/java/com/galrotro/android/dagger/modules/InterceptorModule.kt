/*
 * Fixes the shared log level constant at BASIC in the companion object.
 */
package com.galrotro.android.dagger.modules

import com.galrotro.android.contract.Log

internal abstract class InterceptorModule {
    companion object {
        val LOG_LEVEL: Log.LogLevel = Log.LogLevel.BASIC
    }
}
