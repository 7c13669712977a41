/*
 * Holds, for each event, a mutable Boolean state flow of acknowledgement status in an
 * insertion-ordered map.
 */
package com.galrotro.eventtickets.data.repository

import com.galrotro.domain.common.identifier.EventId
import com.galrotro.eventtickets.core.repository.PostPurchaseAcknowledgementRepository
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.LinkedHashMap

class InMemoryPostPurchaseAcknowledgementRepository : PostPurchaseAcknowledgementRepository {
    /**
     * LinkedHashMap keeps events in the order first added and does no locking of its own.
     */
    val eventIdToAcknowledgementStateFlows = LinkedHashMap<EventId, MutableStateFlow<Boolean>>()
}
