/*
 * Serves the incentive program API calls from locally stored fake state instead of the network.
 * getStatus reads the selected fake response from the store, maps it to a program state and builds
 * progress from the "confirmed_count" and "pending_count" preferences. enroll may rewrite the
 * stored "response" key before asking getStatus for the result, and getEvent also starts from
 * getStatus, so all three calls see the same state. The injected store must be a
 * SharedPreferencesIncentiveProgramFakeStore, because every preference read goes through a cast to
 * that class.
 */
package com.galrotro.android.incentiveprogram.data.api

import com.galrotro.android.incentiveprogram.core.store.IncentiveProgramFakeResponse
import com.galrotro.android.incentiveprogram.core.store.IncentiveProgramFakeStore
import com.galrotro.android.incentiveprogram.data.store.SharedPreferencesIncentiveProgramFakeStore
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider
import java.io.IOException
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException
import retrofit2.Response

/** Fake [IncentiveProgramApi] that answers from the state kept in [IncentiveProgramFakeStore]. */
@Inject
public class FakeIncentiveProgramApi(
    private val store: IncentiveProgramFakeStore,
) : IncentiveProgramApi {

    /**
     * The cast runs on each access and throws ClassCastException if any other
     * IncentiveProgramFakeStore implementation is injected.
     */
    private val fakeStore: SharedPreferencesIncentiveProgramFakeStore
        get() = store as SharedPreferencesIncentiveProgramFakeStore

    override suspend fun getStatus(programKey: String): IncentiveProgramStatusResponse {
        val response = fakeStore.getResponse()
        // NetworkFailure is handled before the when, so its branch below is never reached; callers
        // get an IOException instead of a status.
        if (response == IncentiveProgramFakeResponse.NetworkFailure) {
            throw IOException("Fake incentive program failure")
        }
        val state = when (response) {
            IncentiveProgramFakeResponse.LockedOut -> IncentiveProgramStateResponse.LOCKED_OUT
            IncentiveProgramFakeResponse.ProgramInactive -> IncentiveProgramStateResponse.PROGRAM_INACTIVE
            IncentiveProgramFakeResponse.IneligibleGeo -> IncentiveProgramStateResponse.INELIGIBLE_GEO
            IncentiveProgramFakeResponse.NotInExperiment -> IncentiveProgramStateResponse.NOT_IN_EXPERIMENT
            IncentiveProgramFakeResponse.EligibleNotEnrolled -> IncentiveProgramStateResponse.ELIGIBLE_NOT_ENROLLED
            IncentiveProgramFakeResponse.EnrolledInProgress -> IncentiveProgramStateResponse.ENROLLED_IN_PROGRESS
            IncentiveProgramFakeResponse.EnrolledPendingDone -> IncentiveProgramStateResponse.ENROLLED_PENDING_DONE
            IncentiveProgramFakeResponse.EnrolledCompleted -> IncentiveProgramStateResponse.ENROLLED_COMPLETED
            IncentiveProgramFakeResponse.NetworkFailure -> error("Network failure has no state")
        }
        val preferences = fakeStore.sharedPreferences
        val confirmed = preferences.getInt("confirmed_count", 0)
        val pending = preferences.getInt("pending_count", 0)
        // In eligible and in-progress states, pending purchases count as progress and are reported
        // as zero pending; other states keep them apart. For example, with 1 confirmed and 1
        // pending, ENROLLED_IN_PROGRESS gives progress 2 and pending 0, while
        // ENROLLED_PENDING_DONE gives progress 1 and pending 1.
        val progress = if (state in PENDING_SHOWN_AS_PROGRESS_STATES) confirmed + pending else confirmed
        val pendingShown = if (state in PENDING_SHOWN_AS_PROGRESS_STATES) 0 else pending

        // Silent states report only the state, with no counts, no target, no promotion and
        // enrollment not offered.
        if (state in SILENT_STATES) {
            return IncentiveProgramStatusResponse(
                state,
                null,
                null,
                null,
                false,
                null,
            )
        }

        // The fifth argument is true only for ELIGIBLE_NOT_ENROLLED. LOCKED_OUT also takes this
        // path, so it gets counts but a null promotion.
        return IncentiveProgramStatusResponse(
            state,
            progress,
            TARGET,
            pendingShown,
            state == IncentiveProgramStateResponse.ELIGIBLE_NOT_ENROLLED,
            promotionFor(state, progress = progress, pending = pendingShown),
        )
    }

    override suspend fun enroll(programKey: String): IncentiveProgramStatusResponse {
        // The local copy makes the cast run once for this call.
        val fakeStore = fakeStore
        // Only EligibleNotEnrolled moves. The "refuses_enrollment" flag chooses LockedOut, and
        // otherwise the result is EnrolledInProgress. The choice is stored by enum name under
        // "response".
        if (fakeStore.getResponse() == IncentiveProgramFakeResponse.EligibleNotEnrolled) {
            val preferences = fakeStore.sharedPreferences
            val next = if (preferences.getBoolean("refuses_enrollment", false)) {
                IncentiveProgramFakeResponse.LockedOut
            } else {
                IncentiveProgramFakeResponse.EnrolledInProgress
            }
            val editor = preferences.edit()
            editor.putString("response", next.name)
            // apply updates the in-memory preferences at once, so the getStatus call below already
            // sees the new response.
            editor.apply()
        }

        val result = getStatus(programKey)
        // Any result outside the three enrolled states, including LockedOut after a refusal,
        // becomes an HTTP 409 error. A NetworkFailure response has already thrown an IOException
        // inside getStatus.
        if (result.state !in ENROLLED_STATES) {
            throw HttpException(
                Response.error<Any>(
                    409,
                    "Not eligible to enroll in this program"
                        .toResponseBody(),
                ),
            )
        }
        return result
    }

    override suspend fun getEvent(programKey: String, eventId: String): IncentiveProgramEventResponse {
        val status = getStatus(programKey)
        // Outside ENROLLED_IN_PROGRESS, the event answer leaves completesOnConfirmation null.
        if (status.state != IncentiveProgramStateResponse.ENROLLED_IN_PROGRESS) {
            return IncentiveProgramEventResponse()
        }
        val preferences = fakeStore.sharedPreferences
        // Counts confirmed and pending purchases plus this event. For example, 1 confirmed, 1
        // pending and 1 more gives 3, which reaches TARGET, so the answer is true.
        val projectedProgress = preferences.getInt("confirmed_count", 0) + preferences.getInt("pending_count", 0) + 1
        return IncentiveProgramEventResponse(completesOnConfirmation = projectedProgress >= TARGET)
    }

    /** Builds the promotion copy shown for [state]; a locked-out user gets none. */
    private fun promotionFor(
        state: IncentiveProgramStateResponse,
        progress: Int,
        pending: Int,
    ): IncentivePromotionResponse? {
        // LOCKED_OUT is the only state that gets here without copy, because silent states return
        // earlier in getStatus.
        if (state == IncentiveProgramStateResponse.LOCKED_OUT) {
            return null
        }
        // Keeps at least one game remaining even when progress reaches TARGET. Progress 1 gives "2
        // games away", and progress 3 gives 1, not 0.
        val remaining = (TARGET - progress).coerceAtLeast(1)
        val awayTitle = if (remaining == 1) {
            "One game away from \$1234 credit!"
        } else {
            "$remaining games away from \$1234 credit"
        }
        // Decides whether the details section gets a button label and a link.
        val showsCta = state == IncentiveProgramStateResponse.ELIGIBLE_NOT_ENROLLED ||
            state == IncentiveProgramStateResponse.ENROLLED_IN_PROGRESS

        // The else branch is not reached from getStatus, because silent states and LOCKED_OUT
        // return before this point.
        val copy = when (state) {
            // Progress 0 here means no confirmed and no pending purchases, since pending is folded
            // into progress for this state.
            IncentiveProgramStateResponse.ELIGIBLE_NOT_ENROLLED -> if (progress == 0) {
                StateCopy(
                    "Attend 3 games, get \$1234 credit",
                    "Attend 3 games, get \$1234 credit",
                    "Buy tickets to 3 basketball games by {end_date}.",
                    "See details",
                )
            } else {
                StateCopy(
                    awayTitle,
                    "You could earn \$1234 credit",
                    "Buy tickets to $remaining more basketball ${if (remaining == 1) "game" else "games"} by {end_date}.",
                    "See details",
                )
            }
            IncentiveProgramStateResponse.ENROLLED_IN_PROGRESS -> if (progress == 0) {
                StateCopy(
                    "You're in! Start earning \$1234 credit.",
                    "You're in! Start earning credit.",
                    "Buy tickets to 3 basketball games by {end_date} and earn \$1234 in Gatepass Credit.",
                    "See details",
                )
            } else {
                val description = if (remaining == 1) {
                    "Buy tickets to 1 more basketball game by {end_date} to earn \$1234 credit."
                } else {
                    "Buy tickets to $remaining more basketball games by {end_date} and earn \$1234 in Gatepass Credit."
                }
                StateCopy(awayTitle, "You're on your way to \$1234 credit", description, "See details")
            }
            // Pending is the raw pending count here, because this state is not in
            // PENDING_SHOWN_AS_PROGRESS_STATES. A count of 1 picks the singular wording.
            IncentiveProgramStateResponse.ENROLLED_PENDING_DONE -> StateCopy(
                "Your \$1234 credit is on the way",
                "Your \$1234 credit is on the way",
                "That's all 3! We'll add your \$1234 credit once your last " +
                    if (pending == 1) "order is confirmed." else "orders are confirmed.",
                "See details",
            )
            IncentiveProgramStateResponse.ENROLLED_COMPLETED -> StateCopy(
                "You earned \$1234 credit!",
                "You earned \$1234 credit!",
                "Credit will be added to your account in 5-7 days. Use it on future orders before {credits_expiry_date}.",
                "See terms and conditions",
            )
            else -> error("$state carries no promotion")
        }

        val banner = IncentivePromotionBannerResponse(copy.bannerTitle)
        val card = IncentivePromotionCardResponse(
            copy.cardTitle,
            copy.description,
            copy.detailsCta,
            if (state == IncentiveProgramStateResponse.ELIGIBLE_NOT_ENROLLED) "Get started" else null,
        )
        val steps = listOf(
            IncentivePromotionStepResponse(
                IncentivePromotionStepIconResponse.TICKET,
                "Purchase tickets to any 3 basketball games",
                "NBA \u00b7 NCAAB \u00b7 NCAAWBB",
            ),
            IncentivePromotionStepResponse(
                IncentivePromotionStepIconResponse.CALENDAR,
                "Program ends {end_date}",
                "All 3 purchases must be within this period",
            ),
            IncentivePromotionStepResponse(
                IncentivePromotionStepIconResponse.CREDIT,
                "\$1234 Gatepass Credit",
                "Applied to your account automatically",
            ),
        )
        // Only in-progress users get the second label, "Find your next game". The first label and
        // the link depend on showsCta.
        val details = IncentivePromotionDetailsResponse(
            if (showsCta) "Get started" else null,
            if (state == IncentiveProgramStateResponse.ENROLLED_IN_PROGRESS) "Find your next game" else null,
            if (showsCta) "https://gatepass.example/list/events/basketball/nba" else null,
            steps,
        )
        // Every promotion carries the same TAXONOMY_IDS list.
        return IncentivePromotionResponse(TAXONOMY_IDS, banner, card, details)
    }

    /**
     * Builds the API from a provider of the SharedPreferences store, so the cast in fakeStore
     * holds for instances made this way.
     */
    class MetroFactory(
        @JvmField val store: Provider<SharedPreferencesIncentiveProgramFakeStore>,
    ) : Provider<FakeIncentiveProgramApi> {
        override fun invoke(): FakeIncentiveProgramApi = FakeIncentiveProgramApi(store())
    }

    private companion object {
        /**
         * Number of purchases needed. The promotion copy spells out "3" directly, so changing this
         * value does not change that text.
         */
        const val TARGET = 3

        /**
         * States where pending purchases are folded into progress.
         */
        val PENDING_SHOWN_AS_PROGRESS_STATES = setOf(
            IncentiveProgramStateResponse.ELIGIBLE_NOT_ENROLLED,
            IncentiveProgramStateResponse.ENROLLED_IN_PROGRESS,
        )

        /**
         * Results of enroll that count as success.
         */
        val ENROLLED_STATES = setOf(
            IncentiveProgramStateResponse.ENROLLED_IN_PROGRESS,
            IncentiveProgramStateResponse.ENROLLED_PENDING_DONE,
            IncentiveProgramStateResponse.ENROLLED_COMPLETED,
        )

        /**
         * States that return a bare status with no counts or promotion.
         */
        val SILENT_STATES = setOf(
            IncentiveProgramStateResponse.PROGRAM_INACTIVE,
            IncentiveProgramStateResponse.INELIGIBLE_GEO,
            IncentiveProgramStateResponse.NOT_IN_EXPERIMENT,
        )
    }
}
