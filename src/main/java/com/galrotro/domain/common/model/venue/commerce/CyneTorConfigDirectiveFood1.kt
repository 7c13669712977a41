/*
 * Supplies the serializer for the Food singleton. The "type" value "food" maps to this object,
 * which is encoded with no other fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.galrotro.domain.common.model.venue.commerce

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

internal object CyneTorConfigDirectiveFood1 : () -> KSerializer<*> {
    override fun invoke(): KSerializer<*> = ObjectSerializer("food", CyneTorConfig.Directive.Food,
        arrayOf<Annotation>(CyneTorConfigDirectiveJsonClassDiscriminatorImpl("type")))
}
