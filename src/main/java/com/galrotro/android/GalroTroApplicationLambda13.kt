package com.galrotro.android

import io.reactivex.functions.Consumer

/**
 * classId is neither stored nor read, so every instance behaves the same.
 */
public class GalroTroApplicationLambda13(private val function: Function1<Any?, Any?>, classId: Byte) : Consumer<Any?> {
    override fun accept(p1: Any?) {
        // Every variant forwards the emitted value to the wrapped function
        function(p1)
    }

}
