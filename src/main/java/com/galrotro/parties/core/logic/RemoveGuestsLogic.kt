/*
 * Removes a set of guests from one party by making a separate repository call for each user id,
 * and sums up the run as a sealed result. The result keeps the latest party response returned by a
 * successful removal. A failure result also carries the restricted-API failure that ended the run,
 * so callers can tell a run with no successes from one that failed partway.
 */
package com.galrotro.parties.core.logic

import arrow.core.Either
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.party.PartyResponse
import com.galrotro.parties.core.repository.PartiesRepository
import com.galrotro.parties.data.repository.PartiesRepositoryImpl
import dev.zacsweers.metro.Inject
import kotlin.jvm.JvmInline

public interface RemoveGuestsLogic {
    public sealed interface RemoveGuestsResult {
        @JvmInline
        public value class TotalFailure(
            override val failure: GalroTroRestrictedApiFailureDomain.Failure,
        ) : RemoveGuestsResult, FailureDomain<GalroTroRestrictedApiFailureDomain.Failure>

        public data class TotalSuccess(
            public val partyResponse: PartyResponse,
        ) : RemoveGuestsResult

        public data class PartialFailure(
            public val lastSuccessfulPartyResponse: PartyResponse,
            override val failure: GalroTroRestrictedApiFailureDomain.Failure,
        ) : RemoveGuestsResult, FailureDomain<GalroTroRestrictedApiFailureDomain.Failure>
    }

    @Inject
    public class Impl(
        private val repository: PartiesRepository,
    ) : RemoveGuestsLogic {
        // Removes guests one by one and stops at the first failure.
        public suspend operator fun invoke(
            partyLinkUuid: String,
            userIds: Set<String>,
        ): RemoveGuestsResult {
            // Null until the first removal succeeds; whether it is set decides between
            // PartialFailure and TotalFailure.
            var lastSuccessfulPartyResponse: PartyResponse? = null

            // Order follows the set's iteration order; for {a, b, c} where b fails, the result is
            // PartialFailure with a's response, and c is never tried.
            userIds.forEach { userId ->
                val resultE =
                    (repository as PartiesRepositoryImpl).removeGuest(
                        partyLinkUuid,
                        userId,
                    )

                when (resultE) {
                    is Either.Left ->
                        return lastSuccessfulPartyResponse?.let {
                            RemoveGuestsResult.PartialFailure(
                                lastSuccessfulPartyResponse = it,
                                failure = resultE.a,
                            )
                        } ?: RemoveGuestsResult.TotalFailure(resultE.a)

                    is Either.Right -> lastSuccessfulPartyResponse = resultE.b
                }
            }

            // Any Left returns early and any Right sets the variable, so null here means userIds
            // was empty, which throws.
            return lastSuccessfulPartyResponse?.let(RemoveGuestsResult::TotalSuccess)
                ?: throw IllegalArgumentException("Remove guests logic invoked with no userIds and should be addressed")
        }
    }
}
