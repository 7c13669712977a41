/*
 * Collects the module instances for the application graph and turns them into its `Impl`. The
 * shown factory fills nine fields directly through the public `@JvmField` properties, and
 * `withExperimentationModule` fills the tenth. `build` then reads all ten fields, so every setter
 * must run before it.
 */
package com.galrotro.android.di.application

import com.galrotro.android.auth.di.AuthApplicationModule
import com.galrotro.android.aldabex.di.AldabexModule
import com.galrotro.android.googleplaces.di.GooglePlacesModule
import com.galrotro.android.fenbenor.di.FenbenorModule
import com.galrotro.android.sardine.di.SardineModule
import com.galrotro.eventtickets.di.SnapchatModule
import com.galrotro.networking.di.NetworkingApplicationModule

/**
 * Holds the module instances for GalroTroApplicationGraph; build() passes all ten fields non-null
 * to the Impl.
 */
internal class MetroGalroTroApplicationGraphBuilder : GalroTroApplicationGraph.Builder {
    /**
     * Each field is nullable only until it is assigned. Nothing here resets a field, so a builder
     * keeps its modules across repeated `build` calls.
     */
    @JvmField var applicationGraphModule: ApplicationGraphModule? = null
    @JvmField var experimentationModule: ExperimentationApplicationModule? = null
    @JvmField var legacySingletonBridgeModule: LegacySingletonToApplicationScopeBridgeModule? = null
    @JvmField var authModule: AuthApplicationModule? = null
    @JvmField var aldabexModule: AldabexModule? = null
    @JvmField var googlePlacesModule: GooglePlacesModule? = null
    @JvmField var networkingModule: NetworkingApplicationModule? = null
    @JvmField var fenbenorModule: FenbenorModule? = null
    @JvmField var sardineModule: SardineModule? = null
    @JvmField var snapchatModule: SnapchatModule? = null

    /**
     * Returns this same builder so calls can chain. A second call replaces the module stored by
     * the first.
     */
    override fun withExperimentationModule(
        experimentationModule: ExperimentationApplicationModule,
    ): GalroTroApplicationGraph.Builder = apply {
        this.experimentationModule = experimentationModule
    }

    override fun build(): GalroTroApplicationGraph.Impl {
        // `checkNotNull` throws `IllegalStateException` with these messages for the three checked
        // fields only. Any other unset field fails later at its `!!` with a
        // `NullPointerException`. For example, a builder created without the factory would pass
        // these checks once the three fields are set, then stop at `authModule`.
        checkNotNull(applicationGraphModule) { "withApplicationGraphModule must be called before build" }
        checkNotNull(experimentationModule) { "withExperimentationModule must be called before build" }
        checkNotNull(legacySingletonBridgeModule) { "withLegacySingletonBridgeModule must be called before build" }

        return GalroTroApplicationGraph.Impl(
            applicationGraphModule!!,
            experimentationModule!!,
            legacySingletonBridgeModule!!,
            authModule!!,
            aldabexModule!!,
            googlePlacesModule!!,
            networkingModule!!,
            fenbenorModule!!,
            sardineModule!!,
            snapchatModule!!,
        )
    }
}
