package com.galrotro.android.tracking

public interface TrackingSyncInjector {

    public fun inject(target: TrackingSyncWorker)

    public companion object {

        // Holds the interface's fully qualified name, e.g.
        // com.galrotro.android.tracking.TrackingSyncInjector.
        public val COMPONENT_NAME: String = TrackingSyncInjector::class.java.canonicalName

    }
}
