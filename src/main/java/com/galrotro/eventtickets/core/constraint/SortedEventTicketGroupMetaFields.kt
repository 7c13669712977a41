/*
 * Wraps a TreeSet of ticket meta fields as a SortedSet, delegating every set operation to it.
 */
package com.galrotro.eventtickets.core.constraint

import com.galrotro.domain.common.model.tickets.TicketMeta
import java.util.SortedSet
import java.util.TreeSet

@JvmInline
value class SortedEventTicketGroupMetaFields(
    private val qualifierFields: TreeSet<TicketMeta>,
) : SortedSet<TicketMeta> by qualifierFields
