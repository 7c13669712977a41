/*
 * Turns a Flowable into a one-item Flowable that emits every upstream item gathered into one list,
 * using RxJava's collect-to-Single operator with a list supplier and EfficientCollectAdder adapted
 * into a BiConsumer.
 */
package com.galrotro.listing.util

import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.internal.operators.flowable.FlowableCollectSingle
import java.util.concurrent.Callable
import org.reactivestreams.Publisher

/**
 * Collects all upstream items into a single [NoCopyArrayList] created with the given initial capacity.
 */
class EfficientCollectTransformer<T>(private val capacity: Int) : FlowableTransformer<T, NoCopyArrayList<T>> {

    override fun apply(upstream: Flowable<T>): Publisher<NoCopyArrayList<T>> {
        return FlowableCollectSingle<T, NoCopyArrayList<T>>(
            upstream,
            Callable {
                // The supplier runs once per subscription, so each subscriber collects into its
                // own list.
                NoCopyArrayList<T>(capacity)
            },
            EfficientCollectAdder.adapted()
        ).toFlowable()
    }
}
