/*
 * Builds the enum serializer for OrderStatus.ProductType. The names "Experience" and "Food" are
 * matched to values() by declaration order, so reordering the constants would swap their
 * serialized names.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.galrotro.domain.common.model.venue.commerce

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

internal object CyneTorConfigDirectiveOrderStatusProductTypeCompanion1 : () -> KSerializer<*> {
    override fun invoke(): KSerializer<*> = createAnnotatedEnumSerializer(
        "com.galrotro.domain.common.model.venue.commerce.CyneTorConfig.Directive.OrderStatus.ProductType",
        CyneTorConfig.Directive.OrderStatus.ProductType.values(), arrayOf<String?>("Experience", "Food"), arrayOf<Array<Annotation>?>(null, null), null)
}
