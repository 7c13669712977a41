/*
 * Turns the repository's stream of my-tickets results into a stream saying whether MLB account
 * linking should be offered. Each emission from observeMyTickets maps to exactly one result. A
 * failure passes through as a failed result, and a success is searched for a nested account-link
 * item. Enabled carries that item's link URL, intent type and texts; otherwise Disabled is
 * emitted.
 */
package com.galrotro.mytickets.core.logic

import arrow.core.Either
import com.galrotro.api.model.packaging.fail
import com.galrotro.api.model.packaging.succeed
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.MlbAccountLinking
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentAccountLink
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentList
import com.galrotro.mytickets.core.repository.MyTicketsRepository
import com.galrotro.mytickets.data.MyTicketsRepositoryLegacyCompat
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

public interface ObserveShouldEnableMlbAccountLinkingLogic {
    public suspend operator fun invoke(): Flow<Either<GalroTroRestrictedApiFailureDomain.Failure, MlbAccountLinking>>

    @Inject
    public class Impl(
        private val repository: MyTicketsRepository,
    ) : ObserveShouldEnableMlbAccountLinkingLogic {
        // The injected repository must be a MyTicketsRepositoryLegacyCompat, or the cast throws
        // ClassCastException when invoke runs.
        public override suspend operator fun invoke(): Flow<Either<GalroTroRestrictedApiFailureDomain.Failure, MlbAccountLinking>> =
            (repository as MyTicketsRepositoryLegacyCompat).observeMyTickets().map {
                // Only Right values are inspected; a Left is rewrapped as a failure without
                // change.
                when (it) {
                    is Either.Left -> it.a.fail()
                    is Either.Right -> {
                        // First account-link item found inside any content list of the buzzfeed responses
                        val content = it.b.topLevelResponses
                            .flatMap { response -> response.data.data.content }
                            .filterIsInstance<MyTicketsBuzzfeedContentList>()
                            .flatMap { listContent -> listContent.data.content }
                            .filterIsInstance<MyTicketsBuzzfeedContentAccountLink>()
                            .firstOrNull()

                        // Only the first account-link item counts, so later items in the same or
                        // other lists are ignored.
                        when (content) {
                            // Having no account-link item in any list means there is nothing to
                            // link.
                            null -> MlbAccountLinking.Disabled.succeed()
                            else -> when (content.data.accountLinked) {
                                // An account that is already linked also yields Disabled.
                                true -> MlbAccountLinking.Disabled.succeed()
                                // For example, accountLinked false gives Enabled, with buttonText
                                // as the entry point text and bannerText as its description.
                                false -> MlbAccountLinking.Enabled(
                                    content.data.linkUrl,
                                    content.data.mlbUserIntentType,
                                    linkMlbAccountEntryPointText = content.data.buttonText,
                                    linkMlbAccountEntryPointDescriptionText = content.data.bannerText,
                                ).succeed()
                            }
                        }
                    }
                }
            }
    }
}
