/*
 * Runs the deferred upgrade work inside the traces that onCreateNonFirebase opens; the tracer
 * argument is not used. classId 0 hands four named steps to runNextUpgrade in order, each with its
 * own callback, and any other classId hands over the single event-tickets cache wipe.
 */
package com.galrotro.android

import com.galrotro.android.dagger.MainComponent
import com.galrotro.android.profiling.PerformanceTracker
import kotlin.Unit

public class GalroTroApplicationLambda5(
  private val component: MainComponent,
  private val application: GalroTroApplication,
  private val classId: Byte
) : Function1<PerformanceTracker.Tracer, Unit> {
  override fun invoke(p1: PerformanceTracker.Tracer) {
    when (classId) {
      0.toByte() -> {
        val appUpgradeManager = component.appUpgradeManager as AppUpgradeManagerImpl

        // The three steps that share the first argument 346 are given in this order: sort
        // preference, fixed location, then the offline tickets files.
        appUpgradeManager.runNextUpgrade(
          346,
          "UpgradeSortPreferenceFromIntToEnum",
          GalroTroApplicationLambda8(component, 0)
        )

        appUpgradeManager.runNextUpgrade(
          346,
          "MigrateOldFixedLocation",
          GalroTroApplicationLambda8(component, 1)
        )

        appUpgradeManager.runNextUpgrade(
          346,
          "WipeMyTicketsCacheSchemaForSolvvy",
          GalroTroApplicationLambda7(appUpgradeManager, application, 1)
        )

        // The subscription is not kept; GalroTroApplicationLambda13 adapts each
        // GalroTroApplicationLambda12 case into an Rx Consumer, 0 for success and 1 for error.
        appUpgradeManager.runNextUpgrade(
          1333,
          "RemoveOldRecentSearches2",
        ) { _, _ ->
          // Deletes every stored recent search; the count or the failure is only logged.
          component.recentsStore.deleteAllSearchResults().subscribe(
            GalroTroApplicationLambda13(GalroTroApplicationLambda12(component, 0), 0),
            GalroTroApplicationLambda13(GalroTroApplicationLambda12(component, 1), 1),
          )
        }
      }

      else -> {
        val appUpgradeManager = component.appUpgradeManager
        (appUpgradeManager as AppUpgradeManagerImpl).runNextUpgrade(
          1327,
          "WipePoisonedEventTicketsCache",
          GalroTroApplicationLambda7(appUpgradeManager, application, 0)
        )
      }
    }
  }
}
