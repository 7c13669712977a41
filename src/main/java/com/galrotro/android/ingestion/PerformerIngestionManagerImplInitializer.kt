/*
 * Hooks the ingestion manager into app startup. It requires GalroTroApplication for its lifecycle
 * registrar, runs a source sync on each cold start, and on every auth user update runs a sync
 * followed by a server status refresh on the main scheduler.
 */
package com.galrotro.android.ingestion

import android.app.Application
import com.galrotro.android.GalroTroApplication
import com.galrotro.android.app.AppColdStartListener
import com.galrotro.android.contract.initializable.AppInitializable

class PerformerIngestionManagerImplInitializer(
  val performerIngestionManagerImpl: PerformerIngestionManagerImpl
) : AppInitializable {

  override fun invoke(app: Application) {
    // Any other Application type makes check throw IllegalStateException.
    check(app is GalroTroApplication) { "This component must be used in an application that provides an ActivityLifecycleCallbackRegistrar, currently only GalroTroApplication" }

    app.registerActivityLifecycleCallbacks(
      AppColdStartListener.create(app.activityLifecycleCallbackRegistrar) {
        performerIngestionManagerImpl.syncIngestionSourcesWithApi()
      }
    )

    // This subscription is never disposed. An error is logged and ends the stream, so later auth
    // updates no longer trigger sync.
    performerIngestionManagerImpl.authController
      .authUserUpdates()
      .observeOn(performerIngestionManagerImpl.rxSchedulerFactory.main())
      .subscribe(
        {
          // Sync is queued before the status refresh, and both run for each user update.
          performerIngestionManagerImpl.syncIngestionSourcesWithApi()
          performerIngestionManagerImpl.refreshServerStatuses()
        },
        performerIngestionManagerImpl.crashReporter::logException
      )
  }
}
