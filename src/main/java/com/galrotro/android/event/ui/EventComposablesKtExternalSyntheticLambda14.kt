package com.galrotro.android.event.ui

import kotlin.jvm.functions.Function0

public class `EventComposablesKt$$ExternalSyntheticLambda14`(
    @JvmField public val `f$0`: Function0<*>?,
    @JvmField public val `$r8$classId`: Byte
) : Function0<Any?> {
    /**
     * Throws NullPointerException when f$0 is null. Any result of the callback is discarded and
     * Unit is returned.
     */
    public override operator fun invoke(): Any? {
        // Every variant only forwards to the wrapped callback.
        `f$0`!!.invoke()
        return Unit
    }
}
