/*
 * Subscribes to the notification-group stream of every injected source and passes each group to
 * the ingest controller, with errors sent to the crash reporter. Groups arrive on the computation
 * scheduler.
 */
package com.galrotro.android.localnotifications.logic

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.localnotifications.core.logic.NotificationSource
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2

internal class NotificationSourcesObservingControllerImpl(
  internal val ingestNotificationGroupController: IngestNotificationGroupControllerImpl,
  internal val notificationSources: Set<@JvmSuppressWildcards NotificationSource>,
  public val rxSchedulerFactory: RxSchedulerFactory2,
  public val crashReporter: CrashReporter,
) {

  public fun beginObservingSources() {
    // Each call adds one new subscription per source, and the returned Disposables are not kept.
    // Within a source, concatMapCompletable starts ingesting a group only after the previous
    // ingest completes. An error from a source ends that source's subscription.
    notificationSources.forEach {
      it.notificationGroups
        .observeOn(rxSchedulerFactory.computation())
        .concatMapCompletable(ingestNotificationGroupController::ingestNotificationGroup)
        .subscribe({}, crashReporter::failsafe)
    }
  }
}
