/*
 * Publishes the signed-in user's incentive-program status as a flow and tracks purchases against
 * it. The published state is one value: the status from a server read or the cache, plus a
 * dismissal and a completion entry from the snapshot store. Auth changes observed by start drive
 * signIn and signOut, which reset all work, hydrate from storage and launch a shared read;
 * refresh, enroll and awaitCounted reuse that read path. A checkout runs in order:
 * precheckPurchase launches precheck to record a baseline count, then onPurchase claims it, then
 * awaitCounted polls until the count passes that baseline. Mutable fields are guarded by one
 * mutex; reset, recordCompletion and the methods ending in Locked expect the caller to hold it.
 */
package com.galrotro.android.incentiveprogram.data.repository

import com.galrotro.android.auth.core.model.AuthState
import com.galrotro.android.auth.core.repository.AuthRepository
import com.galrotro.android.incentiveprogram.core.logic.IsIncentiveProgramEnabledLogic
import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramEnrollmentResult
import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramKey
import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramProgress
import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramPurchase
import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramStatus
import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramSurface
import com.galrotro.android.incentiveprogram.core.repository.IncentiveProgramRepository
import com.galrotro.android.incentiveprogram.data.api.IncentiveProgramApi
import com.galrotro.android.incentiveprogram.data.api.IncentiveProgramStatusResponse
import com.galrotro.android.incentiveprogram.data.mapper.PromotionDateFormatters
import com.galrotro.android.incentiveprogram.data.mapper.parseUtc
import com.galrotro.android.incentiveprogram.data.mapper.toStatus
import com.galrotro.android.incentiveprogram.data.store.IncentiveProgramStatusCache
import com.galrotro.android.incentiveprogram.data.store.IncentiveProgramStatusSnapshotStore
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.domain.common.date.DateFactory
import com.galrotro.domain.common.identifier.EventId
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider
import java.time.Duration
import java.time.Instant
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.HttpException

/**
 * Single-user state holder; every stored entry it reads is checked against the current user id and
 * PROGRAM_KEY before use.
 */
@Inject
class IncentiveProgramRepositoryImpl(
    private val api: IncentiveProgramApi,
    internal val cache: IncentiveProgramStatusCache,
    internal val snapshotStore: IncentiveProgramStatusSnapshotStore,
    internal val authRepository: AuthRepository,
    internal val isIncentiveProgramEnabled: IsIncentiveProgramEnabledLogic,
    private val dateFactory: DateFactory,
    private val dateFormatters: PromotionDateFormatters.Factory,
    private val ioDispatcher: IoDispatcher,
    dispatcher: MainDispatcher,
) : IncentiveProgramRepository {

    /**
     * The one published value; the status flow derives everything from it, so each update replaces
     * a whole copy.
     */
    internal data class StatusWithDismissal(
        val status: IncentiveProgramStatus?,
        val dismissal: IncentiveProgramStatusSnapshotStore.Entry?,
        val completion: IncentiveProgramStatusSnapshotStore.Entry?,
    ) {
        companion object {
            /**
             * State with no user, set on sign-out and stopFollowing so every surface shows
             * nothing.
             */
            val EMPTY = StatusWithDismissal(status = null, dismissal = null, completion = null)
        }
    }

    /**
     * One checkout's tracking state. The request Job's identity marks ownership: a precheck
     * coroutine publishes only while it is still the stored request. baselineKnown is completed
     * once the baseline is recorded or the precheck is cleared, so onPurchase never waits on an
     * abandoned one. A null baseline means the purchase is not tracked.
     */
    internal data class PurchasePrecheck(
        val eventId: EventId,
        val request: Job,
        val baselineKnown: CompletableJob,
        val baseline: Int?,
        val completes: Boolean,
    )

    /**
     * Enough to relaunch a precheck, since only the event id and its taxonomy ids are needed.
     */
    internal data class Checkout(
        val eventId: EventId,
        val eventTaxonomyIds: List<String>,
    )

    /**
     * Written only under the mutex; read without it by status() and effectiveStatus, which see a
     * consistent copy.
     */
    private val statusWithDismissal = MutableStateFlow(StatusWithDismissal.EMPTY)
    /**
     * Error is mapped to null so surfaces hide rather than show a failure. Example: a dismissal of
     * EnrolledInProgress at 1 confirmed + 1 pending still hides a later 2 confirmed + 0 pending,
     * because the sum stays 2; a sum of 3 shows it again.
     */
    override fun status(
        surface: IncentiveProgramSurface,
    ): Flow<IncentiveProgramStatus?> {
        return statusWithDismissal
            .map { state ->
                // A status dismissed at the same state and count is not shown again.
                val status = effectiveStatus(state).takeIf { it !== IncentiveProgramStatus.Error }
                val dismissal = state.dismissal
                if (status is IncentiveProgramStatus.Actionable && dismissal != null && dismissal.matches(status)) {
                    null
                } else {
                    status
                }
            }
            .distinctUntilChanged()
    }

    internal fun IncentiveProgramStatusSnapshotStore.Entry.matches(status: IncentiveProgramStatus.Actionable): Boolean {
        // Compares the sum rather than each count, so pending purchases turning confirmed do not
        // bring a dismissed status back.
        return state == status.toSnapshotState() && confirmed + pending == status.progress.confirmed + status.progress.pending
    }

    /**
     * One-to-one mapping; adding an Actionable subtype forces a new stored state here.
     */
    private fun IncentiveProgramStatus.Actionable.toSnapshotState() = when (this) {
        is IncentiveProgramStatus.Actionable.EligibleNotEnrolled -> IncentiveProgramStatusSnapshotStore.State.EligibleNotEnrolled
        is IncentiveProgramStatus.Actionable.EnrolledCompleted -> IncentiveProgramStatusSnapshotStore.State.EnrolledCompleted
        is IncentiveProgramStatus.Actionable.EnrolledInProgress -> IncentiveProgramStatusSnapshotStore.State.EnrolledInProgress
        is IncentiveProgramStatus.Actionable.EnrolledPendingDone -> IncentiveProgramStatusSnapshotStore.State.EnrolledPendingDone
    }

    /**
     * Runs inside the Job launched by precheckLocked and first waits for the mutex that launcher
     * still holds.
     */
    internal suspend fun precheck(eventId: EventId, eventTaxonomyIds: List<String>) {
        // With no usable status there is no baseline, so force a read; Duration.ZERO skips the
        // time throttle, but stopped reads, the failure cap or a missing user can still leave the
        // status empty.
        if (statusWithDismissal.value.status == null || statusWithDismissal.value.status == IncentiveProgramStatus.Error) {
            refresh(atMost = Duration.ZERO, fromScratch = false)
        }

        mutex.withLock {
            // A newer precheckPurchase, a clear, or a reset has replaced this precheck, so this
            // job's result is dropped.
            val precheck = purchasePrecheck?.takeIf { it.request == coroutineContext[Job] } ?: return
            val actionable = effectiveStatus(statusWithDismissal.value) as? IncentiveProgramStatus.Actionable
            // Null means the purchase cannot advance the program: already completed, or no
            // actionable status.
            val enrolled = when (actionable) {
                is IncentiveProgramStatus.Actionable.EligibleNotEnrolled -> false
                is IncentiveProgramStatus.Actionable.EnrolledInProgress,
                is IncentiveProgramStatus.Actionable.EnrolledPendingDone,
                   -> true

                is IncentiveProgramStatus.Actionable.EnrolledCompleted -> null
                null -> null
            }
            // Clearing also completes baselineKnown, so a waiting onPurchase returns null at once.
            if (actionable == null || enrolled == null || !actionable.promotion.appliesTo(eventTaxonomyIds)) {
                clearPurchasePrecheckLocked()
                return
            }

            // The baseline is the total counted so far; confirmed 2 and pending 1 give 3, and
            // awaitCounted later needs more than 3.
            purchasePrecheck = precheck.copy(baseline = actionable.progress.confirmed + actionable.progress.pending)
            precheck.baselineKnown.complete()
            // An eligible but unenrolled user gets a baseline only; completes stays false.
            if (!enrolled) {
                return
            }
        }

        // Fetched outside the mutex so a slow call does not block other work; any failure other
        // than cancellation just means the purchase is not expected to complete the program.
        val completes = try {
            api.getEvent(PROGRAM_KEY.value, eventId.value).completesOnConfirmation == true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        }

        mutex.withLock {
            // Ownership is checked again because the lock was released during the network call.
            val precheck = purchasePrecheck?.takeIf { it.request == coroutineContext[Job] } ?: return
            purchasePrecheck = precheck.copy(completes = completes)
        }
    }

    /**
     * A purchase for a different event than the prechecked one drops the precheck and the
     * checkout, and is not tracked.
     */
    override suspend fun onPurchase(eventId: EventId): IncentiveProgramPurchase? {
        val pending = mutex.withLock {
            purchasePrecheck.takeIf { it?.eventId == eventId }.also {
                if (it == null) {
                    clearPurchasePrecheckLocked()
                    checkout = null
                }
            }
        } ?: return null

        // Wait for the precheck's baseline, but never indefinitely; without a baseline the
        // purchase is not tracked.
        withTimeoutOrNull(MAX_BASELINE_WAIT) { pending.baselineKnown.join() }

        // Each precheck is claimed at most once: it and the checkout are cleared here whether or
        // not it is still this request. If the wait timed out before the baseline was set,
        // baseline is null and the result is null.
        return mutex.withLock {
            val claimed = purchasePrecheck?.takeIf { it.request == pending.request }.also {
                clearPurchasePrecheckLocked()
                checkout = null
            }
            val baseline = claimed?.baseline ?: return null
            // The mutex is still held here, as recordCompletion requires.
            if (claimed.completes) recordCompletion()
            IncentiveProgramPurchase(
                baseline = baseline,
                completes = claimed.completes,
            )
        }
    }

    /**
     * SupervisorJob keeps one failed launch from cancelling the others; work runs on the main
     * dispatcher and switches to IO only for storage.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)
    /**
     * Not reentrant, so anything called while it is held must not take it again; that is why the
     * Locked helpers exist.
     */
    private val mutex = Mutex()

    // The in-flight read, if any; every caller that needs one joins this same Job.
    private var inFlight: Job? = null
    /**
     * Shared by concurrent enroll calls and cleared by the enrollment itself when it publishes.
     */
    private var enrollment: Deferred<IncentiveProgramEnrollmentResult>? = null
    /**
     * Set after every read, successful or not, and after a successful enrollment; refresh compares
     * it with atMost.
     */
    private var lastReadAt: Instant? = null
    /**
     * At MAX_CONSECUTIVE_FAILURES refresh stops launching reads until a fromScratch refresh, a
     * success or a reset sets it back to 0.
     */
    private var consecutiveFailures = 0

    /**
     * Set from the response state by signIn and read; while true refresh launches nothing.
     */
    private var readsStopped = false

    // The purchase precheck for the current checkout, if any.
    private var purchasePrecheck: PurchasePrecheck? = null

    // The most recent checkout, kept so its precheck can be rebuilt when the user signs in
    // mid-checkout.
    private var checkout: Checkout? = null

    // The signed-in user; everything cached is scoped to it.
    private var userId: String? = null

    /**
     * distinctUntilChanged keeps repeated emissions of an equal auth state from re-running signIn,
     * which would reset everything.
     */
    override fun start() {
        scope.launch {
            authRepository.observeAuthUser().map { AuthState.of(it) }.distinctUntilChanged().collect { state ->
                when (state) {
                    is AuthState.Authenticated -> signIn(userId = state.username)
                    is AuthState.NotAuthenticated -> signOut()
                }
            }
        }
    }

    /**
     * Reads at most once per FOREGROUND_INTERVAL, and fromScratch clears the failure count so a
     * foreground retries after the cap was hit.
     */
    override fun onAppForeground() {
        scope.launch {
            refresh(
                atMost = FOREGROUND_INTERVAL,
                fromScratch = true,
            )
        }
    }

    /**
     * Replaces any earlier precheck; without a user only the checkout is stored, and signIn
     * launches the precheck later.
     */
    override suspend fun precheckPurchase(eventId: EventId, eventTaxonomyIds: List<String>) {
        mutex.withLock {
            clearPurchasePrecheckLocked()
            // The checkout is remembered even without a user, so signing in mid-checkout
            // can rerun the precheck.
            val active = Checkout(eventId = eventId, eventTaxonomyIds = eventTaxonomyIds)
            if (userId != null) {
                precheckLocked(checkout = active)
            }
            checkout = active
        }
    }

    override suspend fun clearPurchasePrecheck() {
        mutex.withLock {
            clearPurchasePrecheckLocked()
            checkout = null
        }
    }

    /**
     * The launched coroutine cannot see purchasePrecheck before it is assigned below, because it
     * reads that field only under the mutex the caller holds.
     */
    private fun precheckLocked(
        checkout: Checkout,
    ) {
        val request = scope.launch {
            precheck(eventId = checkout.eventId, eventTaxonomyIds = checkout.eventTaxonomyIds)
        }
        purchasePrecheck = PurchasePrecheck(
            eventId = checkout.eventId,
            request = request,
            baselineKnown = Job(),
            baseline = null,
            completes = false,
        )
    }

    /**
     * Callers share one read: an in-flight read is joined even when the throttle would skip a new
     * one. With atMost of 5 minutes and a read 2 minutes ago, nothing runs; with Duration.ZERO the
     * elapsed time is never less than zero, so a read runs unless stopped or capped.
     */
    internal suspend fun refresh(
        atMost: Duration,
        fromScratch: Boolean,
    ) {
        val job = mutex.withLock {
            val userId = userId ?: return

            inFlight ?: run {
                if (readsStopped) return@withLock null
                if (lastReadAt != null && Duration.between(lastReadAt, dateFactory.now.toInstant()) < atMost) return@withLock null
                if (fromScratch) consecutiveFailures = 0
                if (consecutiveFailures >= MAX_CONSECUTIVE_FAILURES) return@withLock null
                // Assigned under the same lock that read needs to publish, so the read cannot
                // clear inFlight before it is set.
                scope.launch { read(userId = userId) }
                    .also { inFlight = it }
            }
        } ?: return

        // Joined outside the mutex; waiting inside would deadlock, because read takes the mutex to
        // finish.
        job.join()
    }

    override suspend fun enroll(): IncentiveProgramEnrollmentResult {
        // Serialize the start so concurrent callers share one request, but await it outside
        // the mutex: the request itself takes the mutex to publish its outcome.
        val enrolling = mutex.withLock {
            val userId = userId ?: return IncentiveProgramEnrollmentResult.Failed
            enrollment ?: scope.async { enroll(userId = userId) }
                .also { enrollment = it }
        }
        enrolling.join()
        // Cancellation by reset is turned into Failed instead of letting await throw.
        if (enrolling.isCancelled) return IncentiveProgramEnrollmentResult.Failed
        return enrolling.await()
    }

    /**
     * Runs in scope.async; the userId was captured at start, and reset cancels this job when the
     * user changes.
     */
    internal suspend fun enroll(userId: String): IncentiveProgramEnrollmentResult {
        val outcome = try {
            val response = api.enroll(PROGRAM_KEY.value)
            val status = response.toStatus(dateFormatters.create())
                .takeUnless { it === IncentiveProgramStatus.Error }
            status
                ?.let { EnrollmentOutcome.Enrolled(response = response, status = it) }
                ?: EnrollmentOutcome.Failed
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpException) {
            // HTTP 409 is the only code treated as a refusal; every other failure is Failed.
            if (e.code() == 409) EnrollmentOutcome.Refused else EnrollmentOutcome.Failed
        } catch (e: Exception) {
            EnrollmentOutcome.Failed
        }

        mutex.withLock {
            // Cleared first so the next enroll call starts a fresh request.
            enrollment = null

            // An older read still in flight could overwrite the enrollment result, so it is
            // cancelled; a failed enrollment leaves it running.
            if (outcome !is EnrollmentOutcome.Failed) {
                inFlight?.cancel()
                inFlight = null
            }

            when (outcome) {
                is EnrollmentOutcome.Enrolled -> {
                    // The enrollment response counts as a fresh read, so throttled refreshes skip.
                    lastReadAt = dateFactory.now.toInstant()
                    consecutiveFailures = 0

                    withContext(ioDispatcher) {
                        cache.save(IncentiveProgramStatusCache.Entry(userId = userId, programKey = PROGRAM_KEY, response = outcome.response))
                    }

                    statusWithDismissal.update { it.copy(status = outcome.status) }
                }

                is EnrollmentOutcome.Refused -> {
                    // A refused enrollment clears the cached response and shows Idle with an
                    // Unknown reason.
                    withContext(ioDispatcher) {
                        cache.delete()
                    }

                    statusWithDismissal.update { it.copy(status = IncentiveProgramStatus.Idle(reason = IncentiveProgramStatus.Idle.Reason.Unknown)) }
                }

                is EnrollmentOutcome.Failed -> {}
            }
        }

        return when (outcome) {
            is EnrollmentOutcome.Enrolled -> IncentiveProgramEnrollmentResult.Enrolled
            is EnrollmentOutcome.Refused -> IncentiveProgramEnrollmentResult.Refused
            is EnrollmentOutcome.Failed -> IncentiveProgramEnrollmentResult.Failed
        }
    }

    // Persists the dismissed state and count for the signed-in user.
    override suspend fun dismiss(actionable: IncentiveProgramStatus.Actionable) {
        // Without a user nothing is saved and the status stays visible.
        mutex.withLock {
            val userId = userId ?: return

            val entry = IncentiveProgramStatusSnapshotStore.Entry(
                userId = userId,
                programKey = PROGRAM_KEY,
                state = actionable.toSnapshotState(),
                confirmed = actionable.progress.confirmed,
                pending = actionable.progress.pending,
            )
            withContext(ioDispatcher) {
                snapshotStore.saveDismissal(entry = entry)
            }

            // Setting the dismissal hides the status through the match check in status().
            statusWithDismissal.update { it.copy(dismissal = entry) }
        }
    }

    override suspend fun awaitCounted(purchase: IncentiveProgramPurchase): Boolean {
        // Up to three fresh reads, a second apart, until the purchase shows in the count.
        repeat(3) { attempt ->
            if (attempt > 0) delay(COUNTED_READ_INTERVAL)
            // Reads through the shared path, so a stopped or capped state means no new data and
            // the loop just rechecks the old status.
            refresh(atMost = Duration.ZERO, fromScratch = false)
            // Any pending-done or completed status counts as success without comparing counts.
            when (val status = effectiveStatus(statusWithDismissal.value)) {
                is IncentiveProgramStatus.Actionable.EnrolledPendingDone,
                is IncentiveProgramStatus.Actionable.EnrolledCompleted,
                   -> return true

                is IncentiveProgramStatus.Actionable.EligibleNotEnrolled,
                is IncentiveProgramStatus.Actionable.EnrolledInProgress,
                   -> {
                    val actionable = status as IncentiveProgramStatus.Actionable
                    // Example: baseline 3, then 3 confirmed and 1 pending gives 4, which is
                    // greater than 3, so the purchase counted.
                    if (actionable.progress.confirmed + actionable.progress.pending > purchase.baseline) return true
                }

                is IncentiveProgramStatus.Idle,
                IncentiveProgramStatus.Error,
                null,
                   -> {}
            }
        }
        // Three attempts with two one-second pauses between them, plus read time, before giving
        // up.
        return false
    }

    /**
     * Cancels all work for the current user and clears throttling, but keeps userId, checkout and
     * the published state; callers here hold the mutex.
     */
    override fun reset() {
        clearPurchasePrecheckLocked()
        inFlight?.cancel()
        inFlight = null
        enrollment?.cancel()
        enrollment = null
        lastReadAt = null
        consecutiveFailures = 0
        readsStopped = false
    }

    override suspend fun signIn(userId: String) {
        mutex.withLock {
            // Reset comes first so reads, enrollments and prechecks for the previous user cannot
            // publish into this one.
            reset()
            this.userId = userId

            // The three loads run together on IO while the mutex is held, so nothing reads a
            // half-hydrated state.
            val (cachedStatus, dismissal, completion) = withContext(ioDispatcher) {
                Triple(cache.loadOrNull(), snapshotStore.loadDismissalOrNull(), snapshotStore.loadCompletionOrNull())
            }

            // Hydrate from the cache, dropping a response whose promotion has already ended.
            val response = cachedStatus
                ?.takeIf { it.userId == userId && it.programKey == PROGRAM_KEY }
                ?.response
                ?.takeUnless { response ->
                    val endDate = response.promotion?.endDate?.parseUtc() ?: return@takeUnless false
                    // A response with no end date, or with one that does not parse, is kept.
                    endDate < dateFactory.now.toInstant()
                }
            val status = response
                ?.toStatus(dateFormatters.create())
                ?.takeUnless { it === IncentiveProgramStatus.Error }

            // Replaced whole, so a previous user's dismissal or completion never carries over.
            statusWithDismissal.value = StatusWithDismissal(
                status = status,
                dismissal = dismissal?.takeIf { it.userId == userId && it.programKey == PROGRAM_KEY },
                completion = completion?.takeIf { it.userId == userId && it.programKey == PROGRAM_KEY },
            )

            // Response states at ordinals 1 and 3 stop further reads.
            readsStopped = response != null && when (response.state.ordinal) {
                1, 3 -> true
                else -> false
            }

            // Launched directly rather than through refresh, because reset cleared lastReadAt and
            // the failure count, so the throttle would not apply anyway.
            if (!readsStopped) {
                inFlight = scope.launch { read(userId = userId) }
            }

            // Rebuild the precheck of a checkout started before sign-in.
            checkout?.let { precheckLocked(checkout = it) }
        }
    }

    /**
     * Forgets the user in memory but keeps the cache and snapshots on disk, unlike signOut; the
     * checkout is also kept.
     */
    override suspend fun stopFollowing() {
        mutex.withLock {
            reset()
            userId = null
            statusWithDismissal.value = StatusWithDismissal.EMPTY
        }
    }

    /**
     * The full sign-out: memory is cleared and both stores are wiped on IO before the mutex is
     * released.
     */
    internal suspend fun signOut() {
        mutex.withLock {
            reset()
            userId = null
            statusWithDismissal.value = StatusWithDismissal.EMPTY
            withContext(ioDispatcher) {
                cache.delete()
                snapshotStore.deleteAll()
            }
        }
    }

    // The shared status read, held in `inFlight` until it publishes its result.
    internal suspend fun read(userId: String) {
        // Any failure other than cancellation becomes null and counts as a failed read.
        val response = try {
            api.getStatus(PROGRAM_KEY.value)
        } catch (e: CancellationException) {
            // Cancelled by a reset or an enrollment: publish nothing from cancelled work.
            throw e
        } catch (e: Exception) {
            null
        }

        val status = response?.toStatus(dateFormatters.create())
            ?.takeUnless { it === IncentiveProgramStatus.Error }

        mutex.withLock {
            // Cleared on every outcome so the next refresh can launch a new read.
            inFlight = null
            lastReadAt = dateFactory.now.toInstant()

            if (response == null || status == null) {
                consecutiveFailures += 1
                // A failed read keeps whatever status is shown, so a cached status survives; Error
                // appears only when there was none.
                statusWithDismissal.update { it.copy(status = if (it.status == null) IncentiveProgramStatus.Error else it.status) }
                return
            }
            consecutiveFailures = 0
            // Response states at ordinals 1 and 3 stop further reads.
            readsStopped = when (response.state.ordinal) {
                1, 3 -> true
                else -> false
            }

            // Saved under the read's captured userId; reset cancels this read before the user
            // changes.
            withContext(ioDispatcher) {
                cache.save(IncentiveProgramStatusCache.Entry(userId = userId, programKey = PROGRAM_KEY, response = response))
            }

            statusWithDismissal.update { it.copy(status = status) }
        }
    }

    // A recorded completion turns an in-progress or pending status into a completed one.
    internal fun effectiveStatus(statusWithDismissal: StatusWithDismissal): IncentiveProgramStatus? {
        return when (val status = statusWithDismissal.status) {
            is IncentiveProgramStatus.Actionable.EnrolledInProgress,
            is IncentiveProgramStatus.Actionable.EnrolledPendingDone,
               -> {
                val actionable = status as IncentiveProgramStatus.Actionable
                statusWithDismissal.completion?.let {
                    IncentiveProgramStatus.Actionable.EnrolledCompleted(
                        progress = IncentiveProgramProgress(
                            confirmed = actionable.progress.required,
                            pending = 0,
                            required = actionable.progress.required,
                        ),
                        promotion = actionable.promotion,
                    )
                } ?: actionable
            }

            is IncentiveProgramStatus.Actionable.EligibleNotEnrolled,
            is IncentiveProgramStatus.Actionable.EnrolledCompleted,
            is IncentiveProgramStatus.Idle,
            IncentiveProgramStatus.Error,
            null,
               -> statusWithDismissal.status
        }
    }

    /**
     * Completing baselineKnown wakes an onPurchase that is waiting, instead of leaving it to the
     * timeout.
     */
    private fun clearPurchasePrecheckLocked() {
        purchasePrecheck?.let {
            it.request.cancel()
            it.baselineKnown.complete()
        }
        purchasePrecheck = null
    }

    // Records the current program as completed after a purchase expected to complete it.
    internal suspend fun recordCompletion() {
        // Without a user or an actionable status nothing is recorded.
        val userId = userId ?: return
        val actionable = effectiveStatus(statusWithDismissal.value)
            as? IncentiveProgramStatus.Actionable ?: return
        // Filled to the requirement; with 4 required it stores 4 confirmed and 0 pending.
        val completed = IncentiveProgramStatus.Actionable.EnrolledCompleted(
            progress = IncentiveProgramProgress(
                confirmed = actionable.progress.required,
                pending = 0,
                required = actionable.progress.required,
            ),
            promotion = actionable.promotion,
        )
        val entry = IncentiveProgramStatusSnapshotStore.Entry(
            userId = userId,
            programKey = PROGRAM_KEY,
            state = completed.toSnapshotState(),
            confirmed = completed.progress.confirmed,
            pending = completed.progress.pending,
        )
        withContext(ioDispatcher) { snapshotStore.saveCompletion(entry = entry) }
        // Updates memory after the write so effectiveStatus and status() show completed at once.
        statusWithDismissal.update { it.copy(completion = entry) }
    }

    /**
     * Enrolled carries the raw response for the cache alongside the mapped status shown to
     * surfaces.
     */
    internal sealed interface EnrollmentOutcome {
        data class Enrolled(
            val response: IncentiveProgramStatusResponse,
            val status: IncentiveProgramStatus,
        ) : EnrollmentOutcome

        data object Refused : EnrollmentOutcome

        data object Failed : EnrollmentOutcome
    }

    companion object {
        /**
         * Sent with every API call and checked on every stored entry before it is used.
         */
        private val PROGRAM_KEY = IncentiveProgramKey("hoops_2026")

        internal val MINIMUM_INTERVAL = Duration.ofSeconds(5)

        /**
         * Throttle window for foreground refreshes only.
         */
        internal val FOREGROUND_INTERVAL = Duration.ofMinutes(5)

        /**
         * Pause between awaitCounted reads.
         */
        private val COUNTED_READ_INTERVAL = 1.seconds

        /**
         * Longest onPurchase waits for the precheck's baseline.
         */
        private val MAX_BASELINE_WAIT = 3.seconds

        /**
         * Reads stop after this many failures in a row.
         */
        private const val MAX_CONSECUTIVE_FAILURES = 3
    }

    /**
     * The date formatters are built here on each call, from the device locale; every other
     * dependency comes from its provider.
     */
    class MetroFactory(
        @JvmField val api: Provider<IncentiveProgramApi>,
        @JvmField val cache: Provider<IncentiveProgramStatusCache.SharedPreferencesImpl>,
        @JvmField val snapshotStore: Provider<IncentiveProgramStatusSnapshotStore.SharedPreferencesImpl>,
        @JvmField val authRepository: Provider<AuthRepository>,
        @JvmField val isIncentiveProgramEnabled: Provider<IsIncentiveProgramEnabledLogic.Impl>,
        @JvmField val dateFactory: Provider<DateFactory>,
        @JvmField val ioDispatcher: Provider<IoDispatcher>,
        @JvmField val dispatcher: Provider<MainDispatcher>,
    ) : Provider<IncentiveProgramRepositoryImpl> {
        /**
         * Each call builds a separate repository with its own scope, mutex and state.
         */
        override fun invoke(): IncentiveProgramRepositoryImpl = IncentiveProgramRepositoryImpl(
            api(),
            cache(),
            snapshotStore(),
            authRepository(),
            isIncentiveProgramEnabled(),
            dateFactory(),
            PromotionDateFormatters.Factory.DeviceImpl(),
            ioDispatcher(),
            dispatcher(),
        )
    }
}
