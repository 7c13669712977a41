package com.galrotro.android.iterate.integration

import dev.zacsweers.metro.Inject

/**
 * Mutable tracker for whether the Iterate SDK has been initialized in this process.
 */
public class IterateSdkInitState @Inject public constructor() {
    /**
     * Volatile makes a write from one thread visible to reads on other threads.
     */
    @Volatile
    public var isSdkInitialized: Boolean = false


    public object MetroFactory : dev.zacsweers.metro.Provider<IterateSdkInitState> {
        override fun invoke(): IterateSdkInitState = IterateSdkInitState()
    }
}
