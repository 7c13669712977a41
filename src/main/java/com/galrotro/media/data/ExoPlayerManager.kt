/*
 * Holds the Android Context used to build players. Its factory reads the Context provider on each
 * invoke and builds a new manager.
 */
package com.galrotro.media.data

import android.content.Context

import dev.zacsweers.metro.Inject

@Inject
public class ExoPlayerManager(val context: Context) {
    public class MetroFactory(
        @JvmField public val context: dev.zacsweers.metro.Provider<Context>,
    ) : dev.zacsweers.metro.Provider<ExoPlayerManager> {
        override fun invoke(): ExoPlayerManager = ExoPlayerManager(context())
    }
}
