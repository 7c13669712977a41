/*
 * Wraps the bulk ticket sale screen's side effects as Effect lambdas that receive a dispatch
 * function and report results back as BulkTicketSaleMessage values. Most public effect builders
 * capture their arguments and forward them, with dispatch, to a same-named overload. The rest of
 * BulkTicketSaleProvidedEffects comes from delegation to the helper's proxied object. Two suspend
 * polling loops query the repository every two seconds after listings are created, handing each
 * successful response and a final tally to caller callbacks. Each instance holds its own job
 * fields and one isPolling flag that both loops share, so while either loop runs, a call to either
 * returns at once.
 */
package com.galrotro.android.bulkticketsale.presentation

import android.app.Application
import android.net.Uri
import arrow.core.Either
import com.galrotro.android.bulkticketsale.listing.core.repository.BulkTicketSaleRepository
import com.galrotro.android.bulkticketsale.listing.core.repository.UgcUploadRepository
import com.galrotro.android.bulkticketsale.tutorial.core.repository.SmartPricingTutorialRepository
import com.galrotro.android.contract.BulkTicketSaleArgs
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.ReviewPromptRequester
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.SharedDestination
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.sales.BulkGetUserListingStatusesResponse
import com.galrotro.domain.common.model.sales.BulkListing
import com.galrotro.experimentation.core.logic.GetExperimentAssignmentLogic
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.serialization.json.JsonElement
import oolong.Effect
import java.util.Date

/**
 * Internal constructor properties are visible to code in the same module; providedEffectsHelper is
 * not stored and is used only in the delegation clause.
 */
@Inject
class BulkTicketSaleEffects(
    internal val navigator: Navigator,
    internal val repository: BulkTicketSaleRepository,
    internal val ugcUploadRepository: UgcUploadRepository,
    internal val tutorialRepository: SmartPricingTutorialRepository,
    internal val application: Application,
    internal val mainDispatcher: MainDispatcher,
    internal val ioDispatcher: IoDispatcher,
    internal val logger: Logger,
    internal val getExperimentAssignment: GetExperimentAssignmentLogic,
    internal val reviewPromptRequester: ReviewPromptRequester,
    providedEffectsHelper: ProvidedEffectsHelper<BulkTicketSaleProvidedEffects>,
) : BulkTicketSaleProvidedEffects by providedEffectsHelper.proxied() {

    /**
     * The currently-active UGC upload job, if any, so an in-flight upload can be cancelled.
     */
    internal var ugcUploadJob: Job? = null

    /**
     * Tracks the in-flight inventory summary fetch so a new request cancels the prior one.
     */
    internal var summaryJob: Job? = null

    /**
     * Tracks the in-flight prelist pricing update so a newer one replaces it.
     */
    internal var debouncedJob: Job? = null

    /**
     * Prevent duplicate polling when it's already running.
     */
    private var isPolling = false

    /**
     * Reads and clears ugcUploadJob before cancelling, so the field no longer refers to the
     * cancelled job once cancel runs; with no job stored this does nothing. It never calls
     * dispatch, so cancelling produces no message of its own.
     */
    fun cancelUgcUpload(): Effect<BulkTicketSaleMessage> = {
        val job = ugcUploadJob
        ugcUploadJob = null
        job?.cancel()
    }

    /**
     * Captures the payout method, preference selections and params, prelist events and
     * per-ticket-group smart pricing flags, and forwards them with dispatch to the overload only
     * when the returned Effect is run.
     */
    fun createInitialListings(
        selectedPayoutMethodTypeId: String,
        preferenceSelections: BulkTicketSaleModel.Loaded.Preferences.Selections,
        prelistEvents: List<BulkTicketSaleModel.PrelistEvent>,
        smartPricingOfferedByTicketGroupId: Map<String, Boolean>,
        preferenceParams: BulkTicketSaleModel.Loaded.Preferences.Params,
    ): Effect<BulkTicketSaleMessage> = { dispatch ->
        createInitialListings(
            selectedPayoutMethodTypeId,
            preferenceSelections,
            prelistEvents,
            smartPricingOfferedByTicketGroupId,
            preferenceParams,
            dispatch,
        )
    }

    /**
     * Builds the session's events and sends them with the session's listing to the preferences
     * endpoint; its result arrives as Settings.Fetch.Success or Failure.
     */
    fun initializeSession(message: BulkTicketSaleMessage.SessionInitialized): Effect<BulkTicketSaleMessage> = { dispatch ->
        initializeSession(message, dispatch)
    }

    /**
     * Nothing runs until the returned Effect is invoked; args are captured when the Effect is
     * created.
     */
    fun loadInitially(args: BulkTicketSaleArgs): Effect<BulkTicketSaleMessage> = { dispatch ->
        loadInitially(args, dispatch)
    }

    /**
     * Only the newest summary request should dispatch: a cancelled request dispatches nothing.
     */
    fun loadSummary(
        quantity: Int,
        selectedPayoutMethodTypeId: String?,
        prelistEvents: List<BulkTicketSaleModel.PrelistEvent>,
        selectedCurrencyCode: CurrencyCode,
        listing: BulkListing?,
    ): Effect<BulkTicketSaleMessage> = { dispatch ->
        loadSummary(quantity, selectedPayoutMethodTypeId, prelistEvents, selectedCurrencyCode, listing, dispatch)
    }

    /**
     * Builds a BulkTicketSaleMarkTutorialAsViewed around this instance and invokes it; dispatch is
     * not passed, so no message comes back from this effect.
     */
    fun markTutorialAsViewed(): Effect<BulkTicketSaleMessage> = {
        BulkTicketSaleMarkTutorialAsViewed(this@BulkTicketSaleEffects)()
    }

    /**
     * Same pattern as markTutorialAsViewed, with the destination passed along; the dispatch
     * parameter is ignored.
     */
    fun navigate(destination: SharedDestination): Effect<BulkTicketSaleMessage> = {
        BulkTicketSaleNavigate(this@BulkTicketSaleEffects, destination)()
    }

    /**
     * Poll the status endpoint for pending listings after listings are created.
     * Continues polling while listings are pending and the deadline has not passed.
     */
    suspend fun pollForStatusUpdates(
        submittedListingIds: ArrayList<String>,
        deadline: Date?,
        onStatusUpdate: (BulkGetUserListingStatusesResponse) -> Unit,
        onComplete: (BulkListingPollingResult) -> Unit,
    ) {
        // While either loop runs, a second call to either one returns here without calling any
        // callback, not even onComplete.
        if (isPolling) {
            return
        }

        // Starts with every submitted id counted as pending and no bulk id; the copy below never
        // sets bulkListingId, so it stays null on this path. With an empty list pendingCount
        // starts at zero, but the do-while still makes one request.
        var listingResult = BulkListingPollingResult(
            bulkListingId = null,
            pendingCount = submittedListingIds.size,
        )
        // Cancellation is rethrown. Any other exception from the loop or the callbacks is logged,
        // and onComplete still receives the last result.
        try {
            // Set inside try so the finally block clears it on every exit path.
            isPolling = true
            // At least one fetch and one delay always happen before the deadline is checked.
            // Example: with deadline null, shouldContinuePolling is false, so the loop makes
            // exactly one request, waits 2 s, and ends.
            do {
                // Fetch latest status
                when (val result = repository.getListingStatus(submittedListingIds)) {
                    is Either.Right -> {
                        val statusResponse = result.b
                        val numSucceeded = statusResponse.successListingStatuses.size
                        val numPending = statusResponse.pendingListingStatuses.size
                        val numFailed = statusResponse.failedListingStatuses.size

                        val successListingIds = statusResponse.successListingStatuses
                            .map { it.id }
                            .toSet()

                        // Counts are replaced, not accumulated, since each response is taken as
                        // the full current state. Example: 5 submitted, and a response with 2
                        // success, 3 pending and 0 failed gives successCount 2 and pendingCount 3,
                        // so polling continues if the deadline is ahead.
                        listingResult = listingResult.copy(
                            successCount = numSucceeded,
                            pendingCount = numPending,
                            failedCount = numFailed,
                            successListingIds = successListingIds,
                        )

                        // Called only for successful responses, after listingResult is updated; an
                        // exception thrown here is caught below and ends polling.
                        onStatusUpdate(statusResponse)
                    }

                    is Either.Left -> {
                        // A failed request leaves listingResult unchanged, so pendingCount keeps
                        // its last value and the loop runs until the deadline passes. Example: 3
                        // submitted and every call fails gives pendingCount 3 in the final result.
                        logger.i(
                            TAG,
                            "A request failed while polling the listing status endpoint after creating a listing. Continuing to poll...",
                        )
                    }
                }

                // The wait also follows the final request, so onComplete is reached about two
                // seconds after the last response.
                delay(POLL_INTERVAL_MS)
            } while (listingResult.shouldContinuePolling(deadline))

        } catch (e: CancellationException) {
            // Rethrowing skips the code after finally, so a cancelled poll never reaches
            // onComplete.
            throw e
        } catch (e: Exception) {
            // Logged at info level; listingResult keeps whatever the last successful response set.
            logger.i(TAG, "Polling the listing status endpoint stopped after an error: ${e.message}")
        } finally {
            // This runs in finally so the guard is cleared even when the loop throws.
            isPolling = false
        }
        // Runs after finally has cleared isPolling, so onComplete may start another poll straight
        // away.
        onComplete(listingResult)
    }

    /**
     * Poll the bulk status endpoint for [requestId], calling [onStatusUpdate] with each successful
     * response and [onStatusComplete] once polling stops.
     */
    suspend fun pollForBulkStatusUpdates(
        requestId: String,
        totalListings: Int,
        deadline: Date?,
        onStatusUpdate: (BulkGetUserListingStatusesResponse) -> Unit,
        onStatusComplete: (BulkListingPollingResult) -> Unit,
    ) {
        // A call skipped by this guard never invokes onStatusComplete.
        if (isPolling) {
            return
        }

        // Here bulkListingId is the request id, and the starting pending count comes from
        // totalListings rather than a list size; a totalListings of 0 still yields one request.
        var listingResult = BulkListingPollingResult(
            bulkListingId = requestId,
            pendingCount = totalListings,
        )
        // Exceptions are handled as in pollForStatusUpdates. The flag below is always reset, and
        // onStatusComplete still runs unless the coroutine is cancelled.
        try {
            isPolling = true
            // Each pass asks for the status of the whole bulk request by its id, not by a list of
            // listing ids.
            do {
                // Fetch latest bulk status
                when (val result = repository.getBulkListingStatuses(requestId)) {
                    is Either.Right -> {
                        val statusResponse = result.b

                        val numSucceeded = statusResponse.successListingStatuses.size
                        val numPending = statusResponse.pendingListingStatuses.size
                        val numFailed = statusResponse.failedListingStatuses.size
                        val successListingIds = statusResponse.successListingStatuses
                            .map { it.id }
                            .toSet()

                        // Counts are overwritten from each response, while bulkListingId keeps
                        // requestId from the initial value.
                        listingResult = listingResult.copy(
                            pendingCount = numPending,
                            successCount = numSucceeded,
                            failedCount = numFailed,
                            successListingIds = successListingIds,
                        )

                        onStatusUpdate(statusResponse)
                    }

                    is Either.Left -> {
                        // A failure keeps the previous counts, so pendingCount stays at
                        // totalListings until a request succeeds.
                        logger.i(
                            tag = TAG,
                            message = "A request failed while polling the listing status endpoint after creating a listing. Continuing to poll...",
                        )
                    }
                }

                delay(POLL_INTERVAL_MS)
            } while (listingResult.shouldContinuePolling(deadline))

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.i(
                tag = TAG,
                message = "Polling the bulk listing status endpoint stopped after an error: ${e.message}",
            )
        } finally {
            isPolling = false
        }
        // Reached on normal loop end or after a logged exception, once isPolling is reset.
        onStatusComplete(listingResult)
    }

    /**
     * Keep polling only while listings are pending and a deadline is set that has not yet passed.
     */
    private fun BulkListingPollingResult.shouldContinuePolling(deadline: Date?): Boolean =
        pendingCount > 0 && deadline != null && Date(System.currentTimeMillis()) < deadline

    /**
     * Quantity and payout method may be null here, unlike loadSummary and updatePrelistPricing,
     * where quantity is required.
     */
    fun setPrelistPreferences(
        prelistEvents: List<BulkTicketSaleModel.PrelistEvent>,
        quantity: Int?,
        payoutMethodTypeId: String?,
        listing: BulkListing?,
    ): Effect<BulkTicketSaleMessage> = { dispatch ->
        setPrelistPreferences(prelistEvents, quantity, payoutMethodTypeId, listing, dispatch)
    }

    /**
     * pollUntil is non-null here, while startPollingForStatusUpdates accepts a null deadline.
     */
    fun startPollingForBulkListingStatusUpdates(
        bulkListingId: String,
        numListings: Int,
        pollUntil: Date,
    ): Effect<BulkTicketSaleMessage> = { dispatch ->
        startPollingForBulkListingStatusUpdates(bulkListingId, numListings, pollUntil, dispatch)
    }

    /**
     * This suspends until polling stops. If another poll is running, neither
     * ListingsStatusUpdated nor PollingComplete is dispatched.
     */
    fun startPollingForStatusUpdates(
        listingIds: ArrayList<String>,
        pollUntil: Date?,
    ): Effect<BulkTicketSaleMessage> = { dispatch ->
        startPollingForStatusUpdates(listingIds, pollUntil, dispatch)
    }

    /**
     * Forwards the listing id with the events and selections; any result is reported through
     * dispatch by the overload.
     */
    fun updateListingPricingStrategy(
        prelistEvents: List<BulkTicketSaleModel.PrelistEvent>,
        listingId: String,
        preferenceSelections: BulkTicketSaleModel.Loaded.Preferences.Selections,
    ): Effect<BulkTicketSaleMessage> = { dispatch ->
        updateListingPricingStrategy(prelistEvents, listingId, preferenceSelections, dispatch)
    }

    /**
     * Takes the same arguments as loadSummary; debouncedJob is the field documented as tracking
     * this update.
     */
    fun updatePrelistPricing(
        quantity: Int,
        selectedPayoutMethodTypeId: String?,
        prelistEvents: List<BulkTicketSaleModel.PrelistEvent>,
        selectedCurrencyCode: CurrencyCode,
        listing: BulkListing?,
    ): Effect<BulkTicketSaleMessage> = { dispatch ->
        updatePrelistPricing(quantity, selectedPayoutMethodTypeId, prelistEvents, selectedCurrencyCode, listing, dispatch)
    }

    /**
     * Captures the image Uri and upload parameters; ugcUploadJob is the field that cancelUgcUpload
     * clears.
     */
    fun uploadUgcPhoto(
        imageUri: Uri,
        uploadParameters: Map<String, JsonElement>,
    ): Effect<BulkTicketSaleMessage> = { dispatch ->
        uploadUgcPhoto(imageUri, uploadParameters, dispatch)
    }

    /**
     * Builds a new BulkTicketSaleEffects on each call, resolving every dependency from its provider
     * at that point.
     */
    class MetroFactory(
        private val navigator: Provider<Navigator>,
        private val repository: Provider<BulkTicketSaleRepository>,
        private val ugcUploadRepository: Provider<UgcUploadRepository>,
        private val tutorialRepository: Provider<SmartPricingTutorialRepository>,
        private val application: Provider<Application>,
        private val mainDispatcher: Provider<MainDispatcher>,
        private val ioDispatcher: Provider<IoDispatcher>,
        private val logger: Provider<Logger>,
        private val getExperimentAssignment: Provider<GetExperimentAssignmentLogic>,
        private val reviewPromptRequester: Provider<ReviewPromptRequester>,
        private val providedEffectsHelper: Provider<ProvidedEffectsHelper<BulkTicketSaleProvidedEffects>>,
    ) : Provider<BulkTicketSaleEffects> {
        /**
         * Each provider is called once per invoke, so every call yields a new instance with its
         * own job fields and isPolling flag.
         */
        override fun invoke(): BulkTicketSaleEffects = BulkTicketSaleEffects(
            navigator = navigator(),
            repository = repository(),
            ugcUploadRepository = ugcUploadRepository(),
            tutorialRepository = tutorialRepository(),
            application = application(),
            mainDispatcher = mainDispatcher(),
            ioDispatcher = ioDispatcher(),
            logger = logger(),
            getExperimentAssignment = getExperimentAssignment(),
            reviewPromptRequester = reviewPromptRequester(),
            providedEffectsHelper = providedEffectsHelper(),
        )
    }

    companion object {
        /**
         * Delay in milliseconds after every status request, successful or not, in both polling
         * loops.
         */
        private const val POLL_INTERVAL_MS = 2_000L
        /**
         * Log tag for the polling messages in both loops.
         */
        private const val TAG = "BulkTicketSaleEffects"
    }
}
