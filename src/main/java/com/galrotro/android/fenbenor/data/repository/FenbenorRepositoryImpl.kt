package com.galrotro.android.fenbenor.data.repository

import android.app.Application
import com.fenbenor.android_sdk.FenbenorBeaconMain
import com.fenbenor.android_sdk.RxBeacon
import com.galrotro.android.contract.Logger
import com.galrotro.android.fenbenor.core.repository.FenbenorRepository
import dev.zacsweers.metro.Inject
import java.util.UUID

@Inject
public class FenbenorRepositoryImpl(
    public val sessionId: UUID,
    public val application: Application,
    logger: Logger,
) : FenbenorRepository {

    /**
     * All instances share the one RxBeacon kept in RxBeacon.instance. An existing beacon is reused as is,
     * and latency is set only when one is created here.
     */
    public val fenbenorBeacon: FenbenorBeaconMain = FenbenorBeaconMain().apply {
        // Reuse the shared beacon, creating it on first use
        var beacon = RxBeacon.instance
        if (beacon == null) {
            beacon = RxBeacon()
            beacon.latency = 0L
            RxBeacon.instance = beacon
        }
        a = beacon
    }

    public class MetroFactory(
        @JvmField public val sessionId: dev.zacsweers.metro.Provider<UUID>,
        @JvmField public val application: dev.zacsweers.metro.Provider<Application>,
        @JvmField public val logger: dev.zacsweers.metro.Provider<Logger>,
    ) : dev.zacsweers.metro.Provider<FenbenorRepositoryImpl> {
        override fun invoke(): FenbenorRepositoryImpl = FenbenorRepositoryImpl(sessionId(), application(), logger())
    }
}
