package com.galrotro.android.localnotifications.logic

import com.galrotro.android.localnotifications.core.model.NotificationGroup
import io.reactivex.CompletableSource
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

// Adapts the wrapped Kotlin function to an Rx Function, casting its result per variant
class CleanupUnusedGroupArtifactsImplLambda1(val function: Function1<*, *>, val classId: Byte) : Function<Any, Any> {
    /**
     * classId must match the wrapped type: 0 and 3 expect Lambda0, 1 and 2 expect Lambda2, and
     * anything else expects a function that returns an ObservableSource. A mismatch throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any = when (this.classId) {
        0.toByte() -> (function as CleanupUnusedGroupArtifactsImplLambda0).invoke(t) as List<*>
        1.toByte() -> (function as CleanupUnusedGroupArtifactsImplLambda2).invoke(t) as CompletableSource
        2.toByte() -> (function as CleanupUnusedGroupArtifactsImplLambda2).invoke(t) as CompletableSource
        3.toByte() -> (function as CleanupUnusedGroupArtifactsImplLambda0).invoke(t) as NotificationGroup
        else -> (function as (Any) -> Any?).invoke(t) as ObservableSource<*>
    }
}
