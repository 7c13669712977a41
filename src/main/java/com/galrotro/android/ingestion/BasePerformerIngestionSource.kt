/*
 * Keeps the per-service connection state of a performer ingestion source in SharedPreferences. A
 * bitmask state, an ingested count and the last server job status each live under a key suffixed
 * with the service name and are written back whenever they change. Changes to the count or server
 * status, and connect or disconnect calls, push this source into the manager's relay so listeners
 * see the update. A server status change also moves the connected flag: a pending, queued or
 * completed job sets it, while a failed or disconnected job on a connected source clears user data
 * through the subclass and resets the whole state.
 */
package com.galrotro.android.ingestion

import android.app.Application
import android.content.SharedPreferences
import com.galrotro.android.analytics.Analytics
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.Logger
import com.galrotro.android.utilities.toTsmEnumUserServiceDisconnectServiceType
import com.galrotro.api.contract.GalroTroApiV2
import com.galrotro.api.model.performeringestion.PerformerIngestionService
import com.galrotro.api.model.performeringestion.ServerIngestionJobStatus
import com.galrotro.java.tracker.TsmUserServiceDisconnectSelect
import kotlin.properties.Delegates

abstract class BasePerformerIngestionSource(
    protected val context: Application,
    internal val performerIngestionManager: PerformerIngestionManagerImpl,
    internal val authController: AuthController,
    internal val api: GalroTroApiV2,
    protected val sharedPreferences: SharedPreferences,
    protected val analytics: Analytics,
    logger: Logger,
    internal val service: PerformerIngestionService
) : PerformerIngestionSource {
  private val keyState = "com.galrotro.android.ingestion.STATE:" + service.name
  /**
   * Bitmask of flags, starting from the persisted value or 0; every assignment is written back by
   * the observer.
   */
  internal var state: Int by
      Delegates.observable(sharedPreferences.getInt(keyState, 0)) { _, _, newValue
        ->
        sharedPreferences.edit().putInt(keyState, newValue).apply()
      }

  protected val keyIngestedCount = "com.galrotro.android.ingestion.INGESTED_COUNT:" + service.name
  override var performerIngestedCount: Int by
      Delegates.observable(sharedPreferences.getInt(keyIngestedCount, 0)) { _, _, newValue ->
        sharedPreferences.edit().putInt(keyIngestedCount, newValue).apply()
        publishIntegrationUpdatedEvent()
      }

  private val keyServerStatus = "com.galrotro.android.ingestion.SERVER_STATUS:" + service.name
  override var serverIngestionJobStatus: ServerIngestionJobStatus? by
      Delegates.observable(
          sharedPreferences.getString(keyServerStatus, null)?.takeIf { it.isNotEmpty() }?.let {
              // An empty stored string counts as no status; any other value must match a constant
              // name, since valueOf throws otherwise.
              ServerIngestionJobStatus.valueOf(it)
          }) { _, _, newValue ->
            sharedPreferences.edit().putString(keyServerStatus, newValue?.name).apply()

            // update connected state (flag 16) based on ingestion server status
            if ((newValue == ServerIngestionJobStatus.PENDING ||
                newValue == ServerIngestionJobStatus.QUEUED ||
                newValue == ServerIngestionJobStatus.COMPLETED) &&
                !checkStateFlag(16)) {
              setStateFlag(16)
            } else if ((newValue == ServerIngestionJobStatus.FAILED ||
                newValue == ServerIngestionJobStatus.DISCONNECTED) &&
                checkStateFlag(16)) {
              clearUserData()
              // Zero drops every flag, not just the connected one.
              state = 0
            }

            publishIntegrationUpdatedEvent()
          }

  internal fun checkStateFlag(flag: Int): Boolean {
    // All bits of flag must be set: with state 17, flag 16 gives 17 and 16 = 16, so true.
    return (state and flag) == flag
  }

  internal abstract fun clearUserData()

  internal fun clearStateFlag(flag: Int) {
    // Clears only the given bits: state 17 with flag 16 becomes 17 and not 16 = 1.
    state = state and flag.inv()
    sharedPreferences.edit().putInt(keyState, state).apply()
  }

  /** Set PerformerIngestionSource to connected state. */
  override fun connect(): Unit =
      if (isAuthenticated) {
        setStateFlag(16)
        setStateFlag(1)
        publishIntegrationUpdatedEvent()
      } else {
        // error throws IllegalStateException, so connecting an unauthenticated source fails
        // instead of silently doing nothing.
        error(service.name + " service must be authenticated before calling #connect()")
      }

  /** Set PerformerIngestionSource to disconnected state. */
  override fun disconnect(): Unit =
      if (checkStateFlag(16)) {
        clearStateFlag(16)
        setStateFlag(1)
        publishIntegrationUpdatedEvent()
        // Tracked only after the flags change and the update event is published.
        analytics.track(TsmUserServiceDisconnectSelect(service.toTsmEnumUserServiceDisconnectServiceType()))
      } else {
        error(service.name + " service must be connected before calling #disconnect()")
      }

  /** Notify listening objects of update to integration state. */
  internal fun publishIntegrationUpdatedEvent() {
    performerIngestionManager.sourceUpdatedRelay.accept(this)
  }

  internal fun setStateFlag(flag: Int) {
    state = state or flag
    sharedPreferences.edit().putInt(keyState, state).apply()
  }
}
