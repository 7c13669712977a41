package com.galrotro.notification.view.liveupdate

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.Logger
import com.galrotro.android.messaging.message.LiveUpdateEvent
import com.galrotro.android.messaging.message.MessageLiveUpdate
import com.galrotro.domain.common.constraint.PushToken
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmLiveActivityShow
import com.galrotro.notification.core.logic.AcknowledgeLiveUpdateLogic
import com.galrotro.notification.core.model.LiveUpdateRecord
import com.galrotro.notification.core.repository.LiveUpdateStore
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Coordinates Live Updates: records, renders and ends them, and acknowledges them to the server.
 */
@Inject
public class LiveUpdateController(
  private val notifier: LiveUpdateNotifier,
  private val store: LiveUpdateStore,
  private val acknowledgeLiveUpdate: AcknowledgeLiveUpdateLogic,
  private val authController: AuthController,
  private val actionTracker: ActionTracker,
  private val logger: Logger,
) {
  private val mutex = Mutex()

  /**
   * The latest acknowledgment request, held so [forgetAll] can cancel it. It is read outside the
   * [mutex], hence `@Volatile`.
   */
  @Volatile
  private var acknowledging: Job? = null

  /**
   * Applies the given [message] under the [mutex]. It is dropped when signed out, when it is not
   * newer than the recorded one, or when its Live Update has already ended and it does not start
   * a new one.
   */
  public suspend fun handle(message: MessageLiveUpdate): Unit = mutex.withLock {
    val eventId = message.attributes.eventId

    if (!authController.isLoggedIn) {
      logger.w(TAG, "Dropping a Live Update for $eventId: signed out")
      return
    }

    val state = store.find(eventId)

    if (state != null) {
      val timestamp = message.timestamp
      // Equal timestamps are dropped too, so a repeated message is applied once.
      if (timestamp <= state.lastTimestamp) {
        logger.d(TAG, "Dropping a stale Live Update for $eventId at $timestamp")
        return
      }
      // After an end, only a START is applied; it takes a fresh id because carried is null for an
      // ended record.
      if (state.ended && message.event != LiveUpdateEvent.START) {
        logger.d(TAG, "Dropping a Live Update for $eventId at $timestamp: already ended")
        return
      }
    }

    when (message.event) {
      LiveUpdateEvent.START -> start(message, eventId, state)
      LiveUpdateEvent.CHANGE -> change(message, eventId, state)
      LiveUpdateEvent.END -> end(message, eventId, state)
    }
  }

  private suspend fun start(
    message: MessageLiveUpdate,
    eventId: Long,
    state: LiveUpdateRecord?,
  ) {
    // Reuse the id of a Live Update that has not ended; otherwise take the message's or make one.
    val carried = state?.takeUnless { it.ended }
    val platformLiveUpdateId = carried?.platformLiveUpdateId ?: message.attributes.platformLiveUpdateId ?: platformLiveUpdateId()

    // Record, then show, then acknowledge.
    val record = LiveUpdateRecord(
      eventId = eventId,
      lastTimestamp = message.timestamp,
      platformLiveUpdateId = platformLiveUpdateId,
      showReported = carried?.showReported ?: false,
      ended = false,
    )
    store.save(record)

    // Saved before rendering, so the copy render saves with showReported = true is the last write.
    render(message, record)

    // This runs while handle holds the mutex, so later messages wait until the server request
    // completes.
    acknowledge(eventId, platformLiveUpdateId, null)
  }

  private suspend fun change(
    message: MessageLiveUpdate,
    eventId: Long,
    state: LiveUpdateRecord?,
  ) {
    val platformLiveUpdateId = state?.platformLiveUpdateId ?: message.attributes.platformLiveUpdateId

    // Without an id nothing is saved, so later messages for this event are not checked for
    // staleness.
    if (platformLiveUpdateId == null) {
      logger.w(TAG, "Rendering a Live Update for $eventId that cannot be ordered: no id to record")
      notifier.show(message)
      return
    }

    val next = LiveUpdateRecord(
      eventId = eventId,
      lastTimestamp = message.timestamp,
      platformLiveUpdateId = platformLiveUpdateId,
      showReported = state?.showReported ?: true,
      ended = false,
    )
    store.save(next)
    render(message, next)
  }

  private suspend fun end(
    message: MessageLiveUpdate,
    eventId: Long,
    state: LiveUpdateRecord?,
  ) {
    val platformLiveUpdateId = state?.platformLiveUpdateId ?: message.attributes.platformLiveUpdateId

    if (platformLiveUpdateId == null) {
      logger.w(TAG, "Ending a Live Update for $eventId that cannot be ordered: no id to record")
      notifier.show(message)
      return
    }

    val next = LiveUpdateRecord(
      eventId = eventId,
      lastTimestamp = message.timestamp,
      platformLiveUpdateId = platformLiveUpdateId,
      showReported = state?.showReported ?: true,
      ended = true,
    )
    store.save(next)
    render(message, next)
  }

  /**
   * Shows the given [message] and, the first time it is shown for [record], tracks the show and
   * records that it was reported.
   */
  private suspend fun render(message: MessageLiveUpdate, record: LiveUpdateRecord) {
    val currentAttached = notifier.show(message)

    // Tracked only once per record, and only when the notifier reports the update as attached.
    if (record.showReported || !currentAttached) return

    actionTracker.track(
      TsmLiveActivityShow(
        record.platformLiveUpdateId,
        record.eventId,
      ),
    )

    store.save(record.copy(showReported = true))
  }

  /**
   * Acknowledges every Live Update that has not ended again, with the given [updateToken].
   */
  public suspend fun reacknowledgeAll(updateToken: PushToken) = mutex.withLock {
    store.findAll()
      .filterNot { it.ended }
      .forEach { record ->
        acknowledge(record.eventId, record.platformLiveUpdateId, updateToken)
      }
  }

  /**
   * Cancels the acknowledgment in flight, then cancels every shown Live Update and clears the store.
   */
  public suspend fun forgetAll() {
    // Cancel before taking the mutex: handle and reacknowledgeAll hold it while awaiting the
    // request, so waiting for the lock first would wait for the request to finish.
    acknowledging?.cancel()

    mutex.withLock {
      notifier.cancelAll()
      store.clear()
    }
  }

  /**
   * Acknowledges the Live Update to the server and logs a failure. The request is not made when
   * signed out, and a cancelled request is only logged.
   */
  private suspend fun acknowledge(
    eventId: Long,
    platformLiveUpdateId: String,
    updateToken: PushToken?,
  ) {
    coroutineScope {
      val request = async {
        acknowledgeLiveUpdate(eventId, platformLiveUpdateId, updateToken)
      }
      // Only the latest request is held; in reacknowledgeAll each record replaces it, so forgetAll
      // cancels just the one in flight.
      acknowledging = request
      // The request is started and then cancelled rather than skipped, so the signed-out case ends
      // in the same cancellation branch below.
      if (!authController.isLoggedIn) request.cancel()

      val failure = try {
        request.await().fold({ it }, { null })
      } catch (e: CancellationException) {
        // Rethrow when this scope itself was cancelled; otherwise only the request was.
        coroutineContext.ensureActive()
        logger.d(TAG, "Live Update $eventId was not acknowledged: signed out")
        return@coroutineScope
      }
      // A non-null result is the failure; null means acknowledged.
      if (failure != null) {
        logger.e(TAG, "Live Update $eventId was not acknowledged: $failure")
      }
    }
  }

  private fun platformLiveUpdateId(): String = UUID.randomUUID().toString()

  private companion object {
    const val TAG = "LiveUpdateController"
  }

  public class MetroFactory(
    @JvmField public val notifier: Provider<LiveUpdateNotifier>,
    @JvmField public val store: Provider<LiveUpdateStore>,
    @JvmField public val acknowledgeLiveUpdate: Provider<AcknowledgeLiveUpdateLogic>,
    @JvmField public val authController: Provider<AuthController>,
    @JvmField public val actionTracker: Provider<ActionTracker>,
    @JvmField public val logger: Provider<Logger>,
  ) : Provider<LiveUpdateController> {
    override fun invoke(): LiveUpdateController = LiveUpdateController(
      notifier(),
      store(),
      acknowledgeLiveUpdate(),
      authController(),
      actionTracker(),
      logger(),
    )
  }
}
