/*
 * Supplies the serializer for the Concessions singleton. Its serial name "concessions" is the
 * value read under the "type" key, and decoding returns that same object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.galrotro.domain.common.model.venue.commerce

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

internal object CyneTorConfigDirectiveConcessions1 : () -> KSerializer<*> {
    override fun invoke(): KSerializer<*> = ObjectSerializer("concessions", CyneTorConfig.Directive.Concessions,
        arrayOf<Annotation>(CyneTorConfigDirectiveJsonClassDiscriminatorImpl("type")))
}
