/*
 * Adapts many callback interfaces (RxJava emitters, Play Services task continuations, Firebase
 * components, datatransport critical sections, activity results and view and dialog listeners)
 * onto one class, so each interface method casts the same two captured values to whatever types
 * that use needs. Where one interface serves several uses, the method branches on classId and the
 * else branch takes every id not listed. The class holds no mutable state of its own: every write
 * lands on a captured object, and the shared fields of those objects are changed only inside their
 * own synchronized blocks.
 */
package androidx.work

import android.os.Trace
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AlertDialog
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.os.CancellationSignal
import androidx.fragment.app.`DefaultSpecialEffectsController$$ExternalSyntheticLambda0`
import androidx.transition.Transition
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.datadog.android.`Datadog$$ExternalSyntheticLambda0`
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.mparticle.internal.KitManager
import com.mparticle.internal.KitsLoadedCallback
import com.mparticle.internal.d
import com.mparticle.j0
import com.galrotro.android.GalroTroApplicationLambda3
import com.galrotro.android.activityresult_effects.ActivityResultRegistryActivityResultManager
import com.galrotro.android.activityresult_effects.LaunchState
import com.galrotro.android.db.history.RecentsDto
import com.galrotro.android.db.history.search.RecentsDtoStoreSqldelightImpl
import com.galrotro.android.event.ga.GeneralAdmissionComposablesLambda7
import com.galrotro.android.event.ga.filters.GAListingFiltersView
import com.galrotro.android.event.ui.EventPillControllerLambda9
import com.galrotro.android.ingestion.BasePerformerIngestionSource
import com.galrotro.android.ingestion.PerformerIngestionManagerImpl
import com.galrotro.android.listings.core.ListingFiltersController
import com.galrotro.android.listings.core.ListingFiltersControllerImpl
import com.galrotro.android.ui.dialogs.GalroTroAlertDialogBuilder
import com.galrotro.android.ui.fragments.TrackingDashboardFragmentLambda3
import com.galrotro.android.ui.utilities.OnGlobalLayoutHelper
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.views.SettingsConnectCardView
import com.galrotro.android.ui.widgets.AdapterLinearLayout
import com.galrotro.android.work.GalroTroUniqueWorkRequest
import com.galrotro.android.work.GalroTroWorkManagerImpl
import com.galrotro.android.work.GalroTroWorkRequest
import com.galrotro.android.work.UniqueOneTime
import com.galrotro.android.work.UniquePeriodic
import com.galrotro.android.work.observeTerminalStates
import com.galrotro.api.model.TrackedVenueLambda0
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.paymentmethodsui.PaymentMethodsListFragment
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Predicate
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Collections
import java.util.Date
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.`LazyKt$$ExternalSyntheticBUOutline0`
import kotlin.jvm.internal.Ref
import okio.`Path$$ExternalSyntheticBUOutline0`

/**
 * Shared callback holder: [classId] selects which behaviour runs for interfaces that have
 * more than one use, [first] and [second] are the captured values.
 */
@Suppress("UNCHECKED_CAST")
class WorkerKtLambda0(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val classId: Byte
) : CancellationSignal.OnCancelListener,
    CallbackToFutureAdapter.Resolver<Any?>,
    SynchronizationGuard.CriticalSection<Any?>,
    SuccessContinuation<Any?, Any?>,
    Continuation<Any?, Any?>,
    ComponentFactory<Any?>,
    j0,
    ActivityResultCallback<Any?>,
    ObservableOnSubscribe<Unit>,
    SingleOnSubscribe<Any>,
    AdapterLinearLayout.OnItemClickListener,
    OnGlobalLayoutHelper.OnGlobalLayout,
    GalroTroAlertDialogBuilder.OnDialogButtonClickListener,
    CompletableOnSubscribe,
    Predicate<Any> {

    /**
     * Runs the body built from the store's queries and the dto inside one SQLDelight transaction,
     * then emits a single Unit once it returns; no onComplete follows, and an exception from the
     * transaction leaves subscribe before onNext is reached.
     */
    override fun subscribe(emitter: ObservableEmitter<Unit>) {
        val store = first as RecentsDtoStoreSqldelightImpl
        val dto = second as RecentsDto
        val queries = store.localHistoryDb.local_history_databaseQueries
        queries.transaction(body = GeneralAdmissionComposablesLambda7(queries, dto, 3))
        emitter.onNext(Unit)
    }

    /**
     * The emitter goes into a Ref.ObjectRef that is handed to the callback, so that callback, not
     * this method, is what later settles the Single once the lookup for value answers.
     */
    override fun subscribe(emitter: SingleEmitter<Any>) {
        val lookup = first as EventPillControllerLambda9
        val value = second as String
        val ref = Ref.ObjectRef<SingleEmitter<Any>>()
        ref.element = emitter
        lookup.invoke(value, GalroTroApplicationLambda3(ref, 3))
    }

    /**
     * The cached-container field is written while holding the client's monitor, so other code that
     * locks the client sees either the old task or the new one; the caller gets a second completed
     * task that carries the same container.
     */
    override fun then(result: Any?): Task<Any?> {
        val client = first as ConfigCacheClient
        val container = second as ConfigContainer
        synchronized(client) {
            client.cachedContainerTask = Tasks.forResult(container)
        }
        return Tasks.forResult<Any?>(container)
    }

    /**
     * classId 9 hands owner and a KitManager to one static helper of d, and any other id hands
     * owner and a KitsLoadedCallback to another.
     */
    override fun a() {
        val owner = first as d
        when (classId.toInt()) {
            9 -> d.`$r8$lambda$hXJhcFDfc1aNlBdzMenU75aZZtg`(owner, second as KitManager)
            else -> d.`$r8$lambda$2jpIo48XMuILwHM1FgF3dgboIKo`(owner, second as KitsLoadedCallback)
        }
    }

    /**
     * The AtomicBoolean is the only link between the cancellation listener and the runnable: the
     * runnable reads it before calling function, and the listener runs on DirectExecutor, on
     * whichever thread finishes the cancellation future. A null cancellation future gets no
     * listener. The returned Unit is only the adapter's debug tag, since the real result reaches
     * the future through the completer.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val executor = first as Executor
        val function = second as () -> Any?
        val cancelled = AtomicBoolean(false)
        val cancelListener = WorkerKtLambda1(cancelled, 0)
        val cancellationFuture = completer.cancellationFuture
        cancellationFuture?.addListener(cancelListener, DirectExecutor.INSTANCE)
        executor.execute(WorkerKtLambda2(cancelled, completer, function, 0))
        return Unit
    }

    /**
     * The trace section opened before the component factory runs is always closed in finally, so a
     * factory that throws still leaves begin and end paired on this thread.
     */
    override fun create(container: ComponentContainer): Any? {
        val sectionName = first as String
        val component = second as Component<*>
        try {
            Trace.beginSection(sectionName)
            return component.factory.create(container)
        } finally {
            Trace.endSection()
        }
    }

    /**
     * Called by the synchronization guard as a critical section, and both branches return null.
     */
    override fun execute(): Any? {
        val uploader = first as Uploader
        when (classId.toInt()) {
            2 -> {
                val events = second as Iterable<PersistedEvent>
                val eventStore = uploader.eventStore as SQLiteEventStore
                // The DELETE runs only for a non-empty batch, so an empty iterable issues no
                // statement at all.
                if (events.iterator().hasNext()) {
                    val query = "DELETE FROM events WHERE _id in " + SQLiteEventStore.toIdList(events)
                    eventStore.db.compileStatement(query).execute()
                }
                return null
            }
            else -> {
                // Each map entry records its count as dropped with reason INVALID_PAYLOD under its
                // key, for example an entry of "a" to 3 records 3 dropped events for "a".
                for ((key, value) in second as HashMap<String, Int>) {
                    (uploader.clientHealthMetricsStore as SQLiteEventStore)
                        .recordLogEventDropped(value.toLong(), LogEventDropped.Reason.INVALID_PAYLOD, key)
                }
                return null
            }
        }
    }

    /**
     * A key with no registration is ignored. A registration that exists is always reset to
     * Unlaunched, and its callback gets the result only if it was Launched, so a second result for
     * the same key reaches no callback.
     */
    override fun onActivityResult(result: Any?) {
        val manager = first as ActivityResultRegistryActivityResultManager
        val key = second as String
        val registrations = manager.registrations
        val registration = registrations[key]
        if (registration != null) {
            val launched = registration.launchState as? LaunchState.Launched
            launched?.callback?.invoke(result)
            registrations[key] = registration.copy(launchState = LaunchState.Unlaunched)
        }
    }

    /**
     * The transition is cancelled first, and the follow-up runnable runs right after on the same
     * thread.
     */
    override fun onCancel() {
        val transition = first as Transition
        val afterCancel = second as `DefaultSpecialEffectsController$$ExternalSyntheticLambda0`
        transition.cancel()
        afterCancel.run()
    }

    override fun onDialogButtonClicked(dialog: AlertDialog, view: View) {
        when (classId.toInt()) {
            16 -> {
                val source = first as BasePerformerIngestionSource
                val cardView = second as SettingsConnectCardView
                // The source disconnects only when checkStateFlag(16) holds, while the sync with
                // the API and the dismissal happen either way.
                if (source.checkStateFlag(16)) {
                    source.disconnect()
                }
                (cardView.performerIngestionManager as PerformerIngestionManagerImpl).syncIngestionSourcesWithApi()
                dialog.dismiss()
            }
            else -> {
                val fragment = first as PaymentMethodsListFragment
                val method = second as PaymentMethod
                fragment.executeUpgrade(method)
                dialog.dismiss()
            }
        }
    }

    override fun onFirstGlobalLayout() {
        when (classId.toInt()) {
            // classId 15 defers the runnable until the view is laid out; any other id calls the
            // captured lambda with the view at once.
            15 -> ViewUtils.runWhenLaidOut(first as View, second as Runnable)
            else -> (first as TrackingDashboardFragmentLambda3).invoke(second as View)
        }
    }

    override fun onItemClick(layout: AdapterLinearLayout, view: View, position: Int, id: Long) {
        val filtersView = first as GAListingFiltersView
        val controller = second as ListingFiltersController
        // Only update the filter when a different quantity was picked
        if (filtersView.quantityAdapter.selectedQuantity != position) {
            (controller as ListingFiltersControllerImpl).setNumTickets(position)
        }
    }

    override fun subscribe(emitter: CompletableEmitter) {
        when (classId.toInt()) {
            // Enqueues the request under its unique name, after logging that name together with a
            // read-only view of its input data.
            18 -> {
                val request = first as GalroTroWorkRequest
                val manager = second as GalroTroWorkManagerImpl
                val workManager = manager.workManager
                val logger = manager.logger
                val uniqueRequest = request as GalroTroUniqueWorkRequest
                val uniqueName = uniqueRequest.uniqueName
                val input = Collections.unmodifiableMap(uniqueRequest.request.workSpec.input.values)
                logger.d("GalroTroWorkManager", "Enqueueing $uniqueName with input: $input")
                val operation: Operation
                // A one-time request keeps its own conflict policy and is wrapped as a single-item
                // continuation, so the list always holds exactly one request here.
                if (request is UniqueOneTime) {
                    val workRequests = listOf(request.request)
                    if (workRequests.isEmpty()) {
                        `Path$$ExternalSyntheticBUOutline0`.`m$2`("beginUniqueWork needs at least one OneTimeWorkRequest.")
                        return
                    }
                    operation = WorkContinuationImpl(
                        workManager as WorkManagerImpl, request.uniqueName, request.policy, workRequests, 0
                    ).enqueue()
                } else {
                    // Any request that is neither one-time nor periodic returns before anything is
                    // enqueued.
                    if (request !is UniquePeriodic) {
                        `LazyKt$$ExternalSyntheticBUOutline0`.m()
                        return
                    }
                    // Periodic requests are enqueued through the same continuation path, but
                    // always with KEEP, so a live work item already under that name is left as it
                    // is.
                    operation = WorkContinuationImpl(
                        workManager as WorkManagerImpl,
                        request.uniqueName,
                        ExistingWorkPolicy.KEEP,
                        Collections.singletonList(request.request),
                        0
                    ).enqueue()
                }
                // The operation's outcome is passed on to the Completable through
                // observeTerminalStates.
                operation.observeTerminalStates(emitter)
            }
            19 -> {
                // Cancels by id: the cancel runs on the work manager's background executor under
                // the trace label CancelWorkById, and the returned operation drives the emitter.
                val manager = first as GalroTroWorkManagerImpl
                val id = second as UUID
                manager.logger.d("GalroTroWorkManager", "Cancelling work with id: $id")
                val workManager = manager.workManager as WorkManagerImpl
                val tracer = workManager.mConfiguration.tracer
                val backgroundExecutor = (workManager.mWorkTaskExecutor as WorkManagerTaskExecutor).mBackgroundExecutor
                launchOperation(
                    tracer,
                    "CancelWorkById",
                    backgroundExecutor,
                    `Datadog$$ExternalSyntheticLambda0`(workManager, id, 9)
                ).observeTerminalStates(emitter)
            }
            else -> {
                val manager = first as GalroTroWorkManagerImpl
                val oneTime = second as UniqueOneTime
                val logger = manager.logger
                val uniqueName = oneTime.uniqueName
                val input = Collections.unmodifiableMap(oneTime.request.workSpec.input.values)
                logger.d("GalroTroWorkManager", "Cancelling work $uniqueName with input $input")
                // Cancels by unique name, so all work queued under that name is cancelled, not
                // only the request object captured here.
                manager.workManager.cancelUniqueWork(uniqueName).observeTerminalStates(emitter)
            }
        }
    }

    override fun test(t: Any): Boolean {
        // Passes when t compares at or after second, for example a compare result of 0 or 1 passes
        // and -1 fails.
        return (first as TrackedVenueLambda0).compare(t, second) >= 0
    }

    override fun then(task: Task<Any?>): Any? {
        return when (classId.toInt()) {
            // Records the fetch outcome under the metadata lock and returns the same task, so
            // later continuations see the original success or failure: success writes -1 and the
            // fetch time, a throttled failure writes 2, and any other failure writes 1.
            5 -> {
                val handler = first as ConfigFetchHandler
                val fetchTime = second as Date
                if (task.isSuccessful) {
                    val metadata = handler.frcMetadata
                    synchronized(metadata.frcInfoLock) {
                        metadata.frcMetadata.edit().putInt("last_fetch_status", -1)
                            .putLong("last_fetch_time_in_millis", fetchTime.time).apply()
                    }
                } else {
                    val exception = task.exception
                    // A failed task that carries no exception writes nothing at all.
                    if (exception != null) {
                        val metadata = handler.frcMetadata
                        if (exception is FirebaseRemoteConfigFetchThrottledException) {
                            synchronized(metadata.frcInfoLock) {
                                metadata.frcMetadata.edit().putInt("last_fetch_status", 2).apply()
                            }
                        } else {
                            synchronized(metadata.frcInfoLock) {
                                metadata.frcMetadata.edit().putInt("last_fetch_status", 1).apply()
                            }
                        }
                    }
                }
                task
            }
            // Chains the next fetch step, passing 0L and the captured map on unchanged.
            6 -> (first as ConfigFetchHandler).fetchIfCacheExpiredAndNotThrottled(
                task as Task<ConfigContainer>, 0L, second as HashMap<String, String>
            )
            else -> {
                val client = first as ConfigRealtimeHttpClient
                val connectionTask = second as Task<*>
                var connection: HttpURLConnection? = null
                var responseCode: Int? = null
                // A failed connection task becomes an IOException, so connection and responseCode
                // both stay null and the finally block treats the attempt as needing backoff.
                try {
                    if (!connectionTask.isSuccessful) {
                        throw IOException(connectionTask.exception)
                    }
                    // The running flag is set under the client's monitor only after the connection
                    // task has succeeded, and it is cleared in finally whichever way the try ends.
                    synchronized(client) {
                        client.isHttpConnectionRunning = true
                    }
                    connection = connectionTask.result as HttpURLConnection
                    responseCode = connection.responseCode
                    // A 200 restores the retry budget to 8 and clears the stored realtime backoff
                    // before the stream starts to be read.
                    if (responseCode == 200) {
                        synchronized(client) {
                            client.httpRetriesRemaining = 8
                        }
                        client.metadataClient.setRealtimeBackoffMetadata(0, ConfigMetadataClient.NO_BACKOFF_TIME)
                        client.startAutoFetch(connection).listenForNotifications()
                    }
                } catch (e: IOException) {
                    Log.d(
                        "FirebaseRemoteConfig",
                        "Exception connecting to real-time RC backend. Retrying the connection...",
                        e
                    )
                } finally {
                    // The stream is closed first, even when connection is null because the task
                    // failed.
                    ConfigRealtimeHttpClient.closeRealtimeHttpStream(connection)
                    synchronized(client) {
                        client.isHttpConnectionRunning = false
                    }
                    val code = responseCode
                    // No response or a retryable status backs off before reconnecting
                    if (code != null && !ConfigRealtimeHttpClient.isStatusCodeRetryable(code)) {
                        // A non-retryable code other than 200 becomes an error for listeners,
                        // while a 200 whose stream has ended schedules a reconnect without
                        // recording a failure time. A null code or a retryable one records the
                        // current time as the last failed connection, then reconnects after
                        // backoff.
                        if (code != 200) {
                            val message = String.format(
                                "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                                code
                            )
                            val errorMessage = if (code == 403)
                                // For 403 the message is read from the error stream; connection
                                // cannot be null here, because a response code exists only after
                                // it was assigned.
                                ConfigRealtimeHttpClient.parseForbiddenErrorResponseMessage(connection!!.errorStream)
                            else
                                message
                            client.propagateErrors(FirebaseRemoteConfigServerException(code, errorMessage, 0))
                        } else {
                            client.retryHttpConnectionWhenBackoffEnds()
                        }
                    } else {
                        client.updateBackoffMetadataWithLastFailedStreamConnectionTime(Date(client.clock.currentTimeMillis()))
                        client.retryHttpConnectionWhenBackoffEnds()
                    }
                }
                // The continuation always resolves with null, so callers learn of errors only
                // through propagateErrors.
                Tasks.forResult<Any?>(null)
            }
        }
    }
}
