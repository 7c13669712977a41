/*
 * Supplies the serializer for the Wallet singleton. A "type" value of "wallet" decodes to this
 * object, which carries no fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.galrotro.domain.common.model.venue.commerce

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

internal object CyneTorConfigDirectiveWallet1 : () -> KSerializer<*> {
    override fun invoke(): KSerializer<*> = ObjectSerializer("wallet", CyneTorConfig.Directive.Wallet,
        arrayOf<Annotation>(CyneTorConfigDirectiveJsonClassDiscriminatorImpl("type")))
}
