/*
 * Tracks the performer-ingestion sources the app can offer, which here is only the Spotify source,
 * keeps each source's server job status and ingested count in step with the API, and schedules
 * background sync work. Values pushed into sourceAuthCompletedRelay trigger refreshServerStatuses.
 * That method fetches the user's ingestion status, maps each service entry to a local source and
 * writes the status onto it. activeStatusUpdate holds the running request, so only one refresh is
 * in flight at a time.
 */
package com.galrotro.android.ingestion

import android.app.Application
import android.content.SharedPreferences
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import arrow.core.Some
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import com.galrotro.android.analytics.Analytics
import com.galrotro.android.app.ReviewPromptTriggerInitializer
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.api.contract.GalroTroApiV2
import com.galrotro.api.model.performeringestion.PerformerIngestionService
import com.galrotro.api.model.performeringestion.ServerIngestionJobStatus
import com.galrotro.domain.common.model.user.AuthUser
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

class PerformerIngestionManagerImpl(
    val application: Application,
    val rxSchedulerFactory: RxSchedulerFactory2,
    val authController: AuthController,
    val api: GalroTroApiV2,
    val crashReporter: CrashReporter,
    logger: Logger,
    preferences: SharedPreferences,
    analytics: Analytics,
    reviewPromptTriggerInitializer: ReviewPromptTriggerInitializer,
) : PerformerIngestionManager {

  /**
   * Property initializers run in declaration order, so when this source receives this manager, the
   * relays declared below are still unassigned.
   */
  private val spotify = SpotifyIngestionSourceImpl(
    application = application,
    api = api,
    logger = logger,
    performerIngestionManager = this,
    preferences = preferences,
    analytics = analytics,
    authController = authController,
    reviewPromptRequester = reviewPromptTriggerInitializer,
  )

  var hasReceivedFirstAuthEvent = false
  var lastUser: AuthUser? = null
  /**
   * Non-null while a status refresh is running. It is set from the subscribe result and cleared on
   * error or completion.
   */
  var activeStatusUpdate: Disposable? = null

  /**
   * BehaviorRelay replays its latest value to each new subscriber, and toSerialized lets several
   * threads call accept without interleaving emissions.
   */
  val sourceAuthCompletedRelay: Relay<Any> = BehaviorRelay.create<Any>().toSerialized()
  val sourceUpdatedRelay: Relay<Any> = BehaviorRelay.create<Any>().toSerialized()
  val sourceSyncCompletedRelay: Relay<Any> = BehaviorRelay.create<Any>().toSerialized()

  /**
   * BUFFER queues relay events when a downstream subscriber falls behind, instead of dropping
   * them.
   */
  override val performerIngestionSourceUpdatedFlowable: Flowable<Any> = sourceUpdatedRelay
    .toFlowable(BackpressureStrategy.BUFFER)

  override val performerIngestionSourceSyncCompletedFlowable: Flowable<Any> = sourceSyncCompletedRelay
    .toFlowable(BackpressureStrategy.BUFFER)

  /**
   * This subscription is never disposed, so every value accepted into the auth relay for the life
   * of the manager starts a status refresh.
   */
  init {
    sourceAuthCompletedRelay
      .toFlowable(BackpressureStrategy.BUFFER)
      .toObservable()
      .subscribe { refreshServerStatuses() }
  }

  /**
   * The initializer calls this on each cold start and on every auth user update.
   */
  fun syncIngestionSourcesWithApi() {
    // Queue a single sync when any available source has state flag 1 or 8 set
    if (availableIngestionSources.any { it.checkStateFlag(1) || it.checkStateFlag(8) }) {
      // The request has no unique name, so each qualifying call enqueues another worker run.
      OneTimeWorkRequestBuilder<PerformerIngestionSyncWorker>().build().also {
        WorkManager
          .getInstance(application)
          .enqueue(it)
      }
    }
  }

  /**
   * A new list is built on every access and then filtered by isAvailable, so it is empty whenever
   * the Spotify source reports unavailable.
   */
  override val availableIngestionSources: List<SpotifyIngestionSourceImpl>
    get() = arrayListOf<SpotifyIngestionSourceImpl>(
    spotify
  ).also {
    it.retainAll { it.isAvailable }
  }

  /**
   * Returns false when no source is available or when no source has a QUEUED or PENDING status; a
   * null status counts as not pending.
   */
  override fun hasPendingServerStatuses(): Boolean {
    val sources = availableIngestionSources
    if (sources.isNotEmpty()) {
      sources.forEach {
        when (it.serverIngestionJobStatus) {
          ServerIngestionJobStatus.QUEUED,
          ServerIngestionJobStatus.PENDING -> return true
          else -> {}
        }
      }
    }
    return false
  }

  override fun refreshServerStatuses() {
    // A call made while a refresh is running is dropped, not queued.
    if (activeStatusUpdate != null) return

    // ofType(Some) drops an empty user id, so no request is made without one. flatMapIterable then
    // emits each service status, treating a null list as empty.
    authController
      .sgUserId()
      .toObservable()
      .ofType(Some::class.java)
      .map { it.t as String }
      .flatMap { sgUserId ->
        api.apiService.ingestionStatus(sgUserId)
          .toObservable()
          .flatMapIterable { it.serviceStatuses.orEmpty() }
      }
      .doOnNext {
        // Entries whose service is null or maps to no source are skipped. This step runs before
        // observeOn, so the source is written off the main scheduler.
        it.service
          ?.let { fromIngestionService(it) }
          ?.let { source ->
            if (it.isConnected) {
              // A connected service is always shown as COMPLETED, whatever job status the server
              // reports, and a missing performer count becomes 0.
              source.serverIngestionJobStatus = ServerIngestionJobStatus.COMPLETED
              source.performerIngestedCount = it.performerCount ?: 0
            } else if (it.serverIngestionJobStatus == ServerIngestionJobStatus.COMPLETED) {
              // For example, a service that is not connected but reports COMPLETED is stored as
              // DISCONNECTED.
              source.serverIngestionJobStatus = ServerIngestionJobStatus.DISCONNECTED
            } else {
              source.serverIngestionJobStatus = it.serverIngestionJobStatus
            }
          }
      }
      .subscribeOn(rxSchedulerFactory.api())
      .observeOn(rxSchedulerFactory.main())
      .subscribe({
      }, {
        // Clearing the handle on error lets the next call start a fresh refresh.
        activeStatusUpdate = null
        crashReporter.logException(it)
      }) {
        activeStatusUpdate = null
      }
      .also { activeStatusUpdate = it }
  }

  /**
   * Only SPOTIFY resolves to a source; ITUNES, UNKNOWN and null all give null.
   */
  override fun fromIngestionService(service: PerformerIngestionService?): SpotifyIngestionSourceImpl? = when (service) {
    PerformerIngestionService.SPOTIFY -> spotify
    PerformerIngestionService.ITUNES,
    PerformerIngestionService.UNKNOWN,
    null -> null
  }
}
