package com.galrotro.android.listings.core

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiConsumer
import java.util.concurrent.Callable

object RxUtils {

    /**
     * Collects the emitted items into a [NoCopyArrayList] created with the given [capacity].
     */
    fun <T> Observable<T>.efficientCollect(capacity: Int): Single<List<T>> {
        // The cast holds only because the seed list below is a NoCopyArrayList; any other List
        // would throw ClassCastException.
        val collector: (List<T>, T) -> Unit = { list, item ->
            (list as NoCopyArrayList<T>).add(item)
        }
        return collect(Callable { NoCopyArrayList<T>(capacity) }, BiConsumer(collector))
    }
}
