/*
 * Packs three Options into a Triple in argument order, which is the shape that classId 2 of
 * PaymentMethodsPresenterImplLambda5 reads as items, error and user.
 */
package com.galrotro.android.payment

import arrow.core.Option

import kotlin.Triple
import kotlin.jvm.internal.FunctionReferenceImpl

internal object PaymentMethodsPresenterImplStart1 : FunctionReferenceImpl(3, Triple::class.java, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;Ljava/lang/Object;)V", 0), (Any?, Any?, Any?) -> Any? {
    /**
     * Each argument must be an Option, or the cast throws.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        val firstOption = p0 as Option<*>
        val secondOption = p1 as Option<*>
        val thirdOption = p2 as Option<*>
        return Triple(firstOption, secondOption, thirdOption)
    }
}
