/*
 * Defines one-off news the remove-guests screen emits. Each variant carries its event id and a
 * failure, and all variants report the same news channel.
 */
package com.galrotro.parties.presentation

import com.galrotro.domain.common.constraint.IdentifiedByNewsChannel
import com.galrotro.domain.common.constraint.NewsChannelId
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.identifier.EventId

sealed interface PartiesRemoveGuestsNews : IdentifiedByNewsChannel {
    val eventId: EventId

    override val newsChannelId: NewsChannelId
        get() = NewsChannelId(requireNotNull(PartiesRemoveGuestsNews::class.qualifiedName))

    data class RemoveGuestsFailed(
        override val eventId: EventId,
        val failure: FailureDomain<*>,
    ) : PartiesRemoveGuestsNews

    data class RemoveGuestsMixedResult(
        override val eventId: EventId,
        val failure: FailureDomain<*>,
    ) : PartiesRemoveGuestsNews
}
