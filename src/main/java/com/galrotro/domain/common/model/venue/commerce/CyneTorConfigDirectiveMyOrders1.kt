/*
 * Supplies the serializer for the MyOrders singleton. A "type" value of "my_orders" decodes to
 * this object, with no other fields read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.galrotro.domain.common.model.venue.commerce

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

internal object CyneTorConfigDirectiveMyOrders1 : () -> KSerializer<*> {
    override fun invoke(): KSerializer<*> = ObjectSerializer("my_orders", CyneTorConfig.Directive.MyOrders,
        arrayOf<Annotation>(CyneTorConfigDirectiveJsonClassDiscriminatorImpl("type")))
}
