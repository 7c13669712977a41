/*
 * Builds the enum serializer for Menu.ProductType. The name "experience" is paired by position
 * with the first constant. The null entries mean there are no per-constant annotations and no
 * class annotations.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.galrotro.domain.common.model.venue.commerce

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

internal object CyneTorConfigDirectiveMenuProductTypeCompanion1 : () -> KSerializer<*> {
    override fun invoke(): KSerializer<*> = createAnnotatedEnumSerializer(
        "com.galrotro.domain.common.model.venue.commerce.CyneTorConfig.Directive.Menu.ProductType",
        CyneTorConfig.Directive.Menu.ProductType.values(), arrayOf<String?>("experience"), arrayOf<Array<Annotation>?>(null), null)
}
