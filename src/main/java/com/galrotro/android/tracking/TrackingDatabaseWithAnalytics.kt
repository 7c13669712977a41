/*
 * On app initialization, casts the tracking database to its SQLDelight implementation and
 * subscribes to its tracked counts on the IO scheduler. Each emission is delivered on the main
 * thread to a TrackingSyncGuardLambda3 built from this object, and errors go to the supplied
 * handler.
 */
package com.galrotro.android.tracking

import android.app.Application
import com.galrotro.android.analytics.MParticleTracker
import com.galrotro.android.contract.initializable.AppInitializable
import com.galrotro.android.db.tracking.TrackingDatabase
import com.galrotro.android.db.tracking.TrackingDatabaseSqldelightImpl
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2

public class TrackingDatabaseWithAnalytics(
    private val trackingDatabase: TrackingDatabase,
    internal val particleTracker: MParticleTracker,
    private val rxSchedulerFactory2: RxSchedulerFactory2,
    private val errorHandler: (Throwable) -> Unit,
) : AppInitializable {

    /**
     * The cast throws a ClassCastException if trackingDatabase is any other TrackingDatabase
     * implementation.
     */
    override fun invoke(application: Application) {
        (trackingDatabase as TrackingDatabaseSqldelightImpl)
            .trackedCounts
            .subscribeOn(rxSchedulerFactory2.io())
            .observeOn(rxSchedulerFactory2.main())
            .subscribe(
                {
                    // A new TrackingSyncGuardLambda3 is built for every emitted value.
                    TrackingSyncGuardLambda3(this).invoke(it)
                },
                errorHandler
            )
    }
}
