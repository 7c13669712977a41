/*
 * Supplies the serializer for the Unknown singleton. Its serial name is the fully qualified class
 * name, so only a "type" equal to that whole string decodes to it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.galrotro.domain.common.model.venue.commerce

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

internal object CyneTorConfigDirectiveUnknown1 : () -> KSerializer<*> {
    override fun invoke(): KSerializer<*> = ObjectSerializer("com.galrotro.domain.common.model.venue.commerce.CyneTorConfig.Directive.Unknown",
        CyneTorConfig.Directive.Unknown,
        arrayOf<Annotation>(CyneTorConfigDirectiveJsonClassDiscriminatorImpl("type")))
}
