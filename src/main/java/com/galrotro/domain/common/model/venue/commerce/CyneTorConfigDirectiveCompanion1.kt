/*
 * Builds the polymorphic serializer for the sealed CyneTorConfig.Directive hierarchy, used to
 * encode and decode a directive by a "type" key. The first array lists the nine subclasses and the
 * second gives each one's serializer. The singleton subclasses use ObjectSerializer with a short
 * serial name, and the others use their own generated serializers. The annotation array carries
 * the "type" discriminator key. The file suppressions allow calls to library members that are not
 * public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.galrotro.domain.common.model.venue.commerce

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

internal object CyneTorConfigDirectiveCompanion1 : () -> KSerializer<*> {
    /**
     * The two arrays are paired by index, and SealedClassSerializer rejects them if their lengths
     * differ or two serial names clash. For example, decoding {"type":"wallet"} finds "wallet" at
     * index 8 and returns the Wallet singleton.
     */
    override fun invoke(): KSerializer<*> = SealedClassSerializer(
        "com.galrotro.domain.common.model.venue.commerce.CyneTorConfig.Directive",
        CyneTorConfig.Directive::class,
        arrayOf(
            CyneTorConfig.Directive.Concessions::class,
            CyneTorConfig.Directive.Experiences::class,
            CyneTorConfig.Directive.Food::class,
            CyneTorConfig.Directive.Menu::class,
            CyneTorConfig.Directive.MyOrders::class,
            CyneTorConfig.Directive.OrderStatus::class,
            CyneTorConfig.Directive.TransferStatus::class,
            CyneTorConfig.Directive.Unknown::class,
            CyneTorConfig.Directive.Wallet::class
        ),
        arrayOf<KSerializer<out CyneTorConfig.Directive>>(
            ObjectSerializer("concessions", CyneTorConfig.Directive.Concessions, arrayOf<Annotation>(CyneTorConfigDirectiveJsonClassDiscriminatorImpl("type"))),
            CyneTorConfig.Directive.Experiences.serializer(),
            ObjectSerializer("food", CyneTorConfig.Directive.Food, arrayOf<Annotation>(CyneTorConfigDirectiveJsonClassDiscriminatorImpl("type"))),
            CyneTorConfig.Directive.Menu.serializer(),
            ObjectSerializer("my_orders", CyneTorConfig.Directive.MyOrders, arrayOf<Annotation>(CyneTorConfigDirectiveJsonClassDiscriminatorImpl("type"))),
            CyneTorConfig.Directive.OrderStatus.serializer(),
            CyneTorConfig.Directive.TransferStatus.serializer(),
            ObjectSerializer("com.galrotro.domain.common.model.venue.commerce.CyneTorConfig.Directive.Unknown", CyneTorConfig.Directive.Unknown, arrayOf<Annotation>(CyneTorConfigDirectiveJsonClassDiscriminatorImpl("type"))),
            ObjectSerializer("wallet", CyneTorConfig.Directive.Wallet, arrayOf<Annotation>(CyneTorConfigDirectiveJsonClassDiscriminatorImpl("type")))
        ),
        arrayOf<Annotation>(CyneTorConfigDirectiveJsonClassDiscriminatorImpl("type"))
    )
}
