/*
 * An RxJava Func2 that packs its two arguments, in order, into a new Tuple2.
 */
package com.galrotro.android.rx;

import com.galrotro.java.util.Tuple2;

import rx.functions.Func2;

public final class Func2Tupler<A, B> implements Func2<A, B, Tuple2<A, B>> {
    @Override
    public final Tuple2<A, B> call(A a, B b) {
        return new Tuple2<A, B>(a, b);
    }
}
