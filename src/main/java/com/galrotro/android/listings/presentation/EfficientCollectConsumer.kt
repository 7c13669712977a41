/*
 * RxJava BiConsumer that hands each accept call to EfficientCollectAdder, appending t onto the
 * list u.
 */
package com.galrotro.android.listings.presentation

import io.reactivex.functions.BiConsumer

public class EfficientCollectConsumer : BiConsumer<Any?, Any?> {
    private val adder: (Any?, Any?) -> Unit = EfficientCollectAdder

    public override fun accept(u: Any?, t: Any?) {
        adder(u, t)
    }
}
