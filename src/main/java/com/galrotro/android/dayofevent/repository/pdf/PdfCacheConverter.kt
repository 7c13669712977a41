/*
 * Adapts a Kotlin one-argument function to an RxJava Function by casting the wrapped function to
 * the concrete class that classId selects, then casting its output to the result type that id
 * expects.
 */
package com.galrotro.android.dayofevent.repository.pdf

/**
 * Any id outside 0 to 4 falls to the MaybeSource branch. Pairing a classId with a function of
 * another class throws ClassCastException on every apply.
 */
internal class PdfCacheConverter(private val function: kotlin.jvm.functions.Function1<Any?, Any?>, private val classId: Byte) : io.reactivex.functions.Function<Any?, Any?> { override fun apply(t: Any?): Any? = when (classId) {
// Ids 0 and 4 wrap the same function class and differ only in the result: an ObservableSource for
// 0, a SingleSource for 4.
0.toByte() -> (function as com.galrotro.android.discovery.DiscoveryControllerImplLambda30).invoke(t) as io.reactivex.ObservableSource<*>
1.toByte() -> (function as com.galrotro.android.dayofevent.repository.pdf.PdfRepositoryImplPurgeCachedEventsIfNecessary1).invoke(t) as io.reactivex.SingleSource<*>
// Ids 2 and 3 both wrap a PdfCacheMapper. Id 2 expects a Boolean back, and id 3 expects a
// SingleSource.
2.toByte() -> (function as com.galrotro.android.dayofevent.repository.pdf.PdfCacheMapper).invoke(t) as Boolean
3.toByte() -> (function as com.galrotro.android.dayofevent.repository.pdf.PdfCacheMapper).invoke(t) as io.reactivex.SingleSource<*>
4.toByte() -> (function as com.galrotro.android.discovery.DiscoveryControllerImplLambda30).invoke(t) as io.reactivex.SingleSource<*>
else -> (function as com.galrotro.android.dayofevent.repository.pdf.PdfRepositoryImplLambda0).invoke(t) as io.reactivex.MaybeSource<*>
 }
}
