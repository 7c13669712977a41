package com.galrotro.eventtickets.core.logic

import com.galrotro.domain.common.model.tickets.TicketMeta
import com.galrotro.eventtickets.core.constraint.SortedEventTicketGroupMetaFields
import java.util.TreeSet

interface SortEventTicketMetaFieldsLogic {
    operator fun invoke(meta: Set<TicketMeta>): SortedEventTicketGroupMetaFields

    // Orders meta fields by their type name, then by hash code for fields of the same type.
    class Impl : SortEventTicketMetaFieldsLogic {
        override fun invoke(meta: Set<TicketMeta>): SortedEventTicketGroupMetaFields {
            val order = meta.withIndex().associate { it.value to it.index }
            return SortedEventTicketGroupMetaFields(
                TreeSet<TicketMeta> { a, b ->
                    when (val sort = a::class.javaObjectType.name.compareTo(b::class.javaObjectType.name)) {
                        // The type name groups fields and the hash code orders within a type. A
                        // result of 0 makes TreeSet treat the fields as one element.
                        0 -> a.hashCode().compareTo(b.hashCode()).takeIf { it != 0 }
                            ?: order.getValue(a).compareTo(order.getValue(b))
                        else -> sort
                    }
                }.apply {
                    // Fields with equal type and hash code keep the order they have in meta.
                    addAll(meta)
                },
            )
        }
    }
}
