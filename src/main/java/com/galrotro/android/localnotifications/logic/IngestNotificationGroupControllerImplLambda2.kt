/*
 * Adapts one of two Kotlin functions to an Rx Function: classId 0 expects the ingest function
 * type, and any other value expects the source-observing type.
 */
package com.galrotro.android.localnotifications.logic

import io.reactivex.CompletableSource
import io.reactivex.functions.Function

// Adapts the wrapped Kotlin function to an Rx Function returning a CompletableSource
class IngestNotificationGroupControllerImplLambda2(val function: Function1<*, *>, val classId: Byte) : Function<Any, CompletableSource> {
    /**
     * A function of the wrong type, or a result that is not a CompletableSource, throws
     * ClassCastException.
     */
    override fun apply(t: Any): CompletableSource = when (this.classId) {
        0.toByte() -> (this.function as IngestNotificationGroupControllerImplIngestNotificationGroup2).invoke(t) as CompletableSource
        else -> (this.function as NotificationSourcesObservingControllerImplBeginObservingSources11).invoke(t) as CompletableSource
    }
}
