package com.galrotro.maps.util

import io.reactivex.FlowableTransformer
import io.reactivex.functions.BiConsumer
import java.util.concurrent.Callable

class RxUtils {
    /**
     * Collects all items into a single [NoCopyArrayList] with the given initial capacity.
     */
    fun <T> efficientCollect(capacity: Int): FlowableTransformer<T, List<T>> {
        // Each subscription gets a fresh list from the Callable; capacity only sets the starting
        // size, and the list grows past it.
        return FlowableTransformer { flowable ->
            flowable.collect(
                Callable<List<T>> { NoCopyArrayList<T>(capacity) },
                BiConsumer<List<T>, T> { list, v -> (list as NoCopyArrayList<T>).add(v) }
            ).toFlowable()
        }
    }
}
